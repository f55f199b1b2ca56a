/*
 * Counts down a whole number of seconds with Android's CountDownTimer. It forwards each tick and
 * the finish to one listener, along with a remaining count that drops by one per tick. setListener
 * must be called before the timer starts, because both callbacks call the listener directly.
 */
package cn.telrator.qds.host.manager;

import android.os.CountDownTimer;

public class ResultCodeDownTimer extends CountDownTimer {
    private int countTime;
    private CountDownTimerListener countDownTimerListener;

    //参数分别为总时长（秒）和计时的时间间隔
    public ResultCodeDownTimer(int countTime, long countDownInterval) {
        super(countTime * 1000, countDownInterval);
        this.countTime = countTime;
    }


    //计时过程
    @Override
    public void onTick(long millisUntilFinished) {
        countTime--;
        countDownTimerListener.onTick(millisUntilFinished, countTime);

    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        countTime = 0;
        countDownTimerListener.onFinish();
    }

    public void setListener(CountDownTimerListener countDownTimerListener) {
        this.countDownTimerListener = countDownTimerListener;
    }

    public interface CountDownTimerListener {
        void onTick(long millisUntilFinished, int countTime);

        void onFinish();
    }
}
