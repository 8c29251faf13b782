/*
 * Stand-in for the Weibo SDK's TextObject (com.sina.weibo.sdk.api), which is not served.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
