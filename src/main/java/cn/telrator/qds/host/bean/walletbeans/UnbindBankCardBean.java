package cn.telrator.qds.host.bean.walletbeans;

import cn.telrator.qds.host.bean.PostResultBean;

/** An answer that carries only code and message. */
public class UnbindBankCardBean extends PostResultBean {
}
