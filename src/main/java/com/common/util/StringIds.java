/*
 * Public static int string resource ids passed to Context.getString and to dialog button setters;
 * RateDialog uses six of them. They are not final, so any code may reassign them.
 */
package com.common.util;

public final class StringIds {

    // Application String Identifiers
    public static int rate_error = 2131099680;
    public static int did_you_like_the_app = 2131099681;
    public static int like_text = 2131099682;
    public static int rate = 2131099683;
    public static int not_now = 2131099684;
    public static int never = 2131099685;
    public static int share = 2131099686;
    public static int share_title = 2131099687;
    public static int share_error = 2131099688;
    public static int feedback_title = 2131099689;
    public static int feedback_text = 2131099690;
    public static int feedback = 2131099691;
    public static int feedback_error = 2131099692;
}
