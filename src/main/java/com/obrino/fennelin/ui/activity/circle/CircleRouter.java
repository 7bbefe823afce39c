/*
 * Static helpers that open the circle feature screens from any Context. Most delegate to the
 * target activity's own start helper; the two notification screens open through a plain explicit
 * Intent. The post screen also swaps in a bottom slide-in transition when the caller is a
 * FragmentActivity.
 */
package com.obrino.fennelin.ui.activity.circle;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obrino.fennelin.R;
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity;

public class CircleRouter {
    public static final String KEY_CIRCLE_ID = "key_circle_id";
    public static final String POSITION = "position";
    public static final String KEY_DATA = "data";

    public static void startPersonalCircleActivity(Context context, Parameter parameter) {
        PersonalCircleActivity.Companion.start(context, parameter);
    }

    public static void startFriendActivity(Context context, Parameter parameter) {
        // Only the user id is taken from the parameter; its other fields are not passed on.
        NewFriendDetailActivity.Companion.start(context, parameter.getUserId());
    }

    public static void startPostCircleActivity(Context context) {
        // The start call receives the application context rather than the caller.
        Context appContext = context.getApplicationContext();
        PostCircleActivity.Companion.startActivity(appContext, 1);
        // overridePendingTransition needs an Activity and applies to the launch just made; other
        // callers keep the default animation.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
    }

    public static void startNotificationActivity(Context context) {
        Context appContext = context.getApplicationContext();
        // The Intent is built from the application context but started through the caller's
        // context.
        context.startActivity(new Intent(appContext, NotificationActivity.class));
    }

    public static void startNotificationLikeActivity(Context context) {
        Context appContext = context.getApplicationContext();
        context.startActivity(new Intent(appContext, NotificationLikeActivity.class));
    }

    public static void startCircleDetailActivity(Context context, int id, String data) {
        CircleDetailActivity.Launcher.launch(context, id, data);
    }
}
