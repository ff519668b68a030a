// Stand-in for the com.ab Android UI library's HTTP callback, which no registry serves.
package com.ab.http;

import java.util.List;

public interface AbHttpListener {
    void onSuccess(List<?> list);

    void onFailure(String content);
}
