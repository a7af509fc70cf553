/*
 * Integer ids for bindable properties used by the binding classes; the app mapper's InnerBrLookup
 * maps these same numbers back to their names.
 */
package com.prilavia.excellentfootprotection;

public class BR {
  public static final int _all = 0;

  public static final int birthday = 1;

  public static final int bodyWeight = 2;

  public static final int eventHandler = 3;

  public static final int gender = 4;

  public static final int networkImage = 6;

  public static final int nickName = 7;

  public static final int uo = 10;

  public static final int userHeight = 11;

  public static final int viewmodel = 12;
}
