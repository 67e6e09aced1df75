/*
 * Generic callback that delivers either a typed result or an error string.
 */
package com.dorvidor.kya.Controller;

public interface CallBackResult<RESULT>
{
    public void onSuccess(RESULT result);

    public void onError(String errorCode);
}
