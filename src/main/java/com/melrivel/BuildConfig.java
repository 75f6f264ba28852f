package com.melrivel;

/** 
 *  该类可以帮助我们在调试和发布的时候使用 if (BuildConfig.DEBUG) 判断。
 * 
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
