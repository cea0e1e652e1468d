package com.evdetix.fblx.igaworks;

/**
 * The host implements this to pass a string to a method on a named C# object.
 */
public interface  UnityCallbackListener{
    /**
     * 调用C#方法
     * @param objName C#对象名
     * @param method C#对象调用的方法名
     * @param message 传递的消息字符串
     */
    public void callback(String objName, String method, String message);
}
