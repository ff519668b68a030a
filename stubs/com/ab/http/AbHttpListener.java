package com.ab.http;

import java.util.List;

/**
 * SKELETON: to be filled under issue 5.
 */
public abstract class AbHttpListener {
    public void onSuccess(List<?> list) {
    }

    public void onFailure(String content) {
    }
}
