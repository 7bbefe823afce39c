/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNKNOWN = 400;
    int RES_ENONEXIST = 404;
    int RES_OVERDUE = 508;
    int RES_EUIDPASS = 302;
    int RES_ETIMEOUT = 408;
    int RES_EPARAM = 414;
    int RES_FORBIDDEN = 403;
    int RES_IN_BLACK_LIST = 7101;
    int RES_EXCEPTION = 1000;
}
