package com.dralelin.doctor.event;

/**
 * User-facing network error text; success is never set to true, as it is posted only for failures.
 */
public class NetworkErrorMessage {

    private boolean success = false;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Id 1 gives the connection message; any other id falls back to the generic fetch-failure
     * text.
     */
    public NetworkErrorMessage(int id) {
        switch (id) {
            case 1:
                message = "亲的网络有问题哦，去检查一下吧！";
                break;
            default:
                message = "获取数据失败！";
                break;
        }
    }

}
