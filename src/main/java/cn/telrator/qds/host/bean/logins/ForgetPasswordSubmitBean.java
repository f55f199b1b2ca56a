package cn.telrator.qds.host.bean.logins;

import cn.telrator.qds.host.bean.PostResultBean;

/** An answer that carries only code and message. */
public class ForgetPasswordSubmitBean extends PostResultBean {
}
