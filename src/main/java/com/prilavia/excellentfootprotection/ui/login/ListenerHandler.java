/*
 * Keeps the supplied Context and offers btnClick as a view click callback, which performs no
 * action.
 */
package com.prilavia.excellentfootprotection.ui.login;

import android.content.Context;
import android.view.View;

public class ListenerHandler {

    private Context context;

    public ListenerHandler(Context context) {
        this.context = context;
    }

    public void btnClick(View view) {
    }
}
