/*
 * Holds a user's login token with its creation and expiry times, all kept as strings, and the user
 * id as a Long. The token setters trim and keep null as null, while setUserId stores the value as
 * given; toString prints all four fields.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class UserLoginToken implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Boxed, so an unset id reads null; unlike the string fields it is never trimmed.
     */
    private Long userId;          //用户编号
    
    private String tokenLogin;      //登录凭证
    
    private String tokenCreate;     //登录凭证创建时间
    
    /**
     * Expiry is plain text; nothing here compares it with the current time.
     */
    private String tokenExpireTime; //登录凭证失效时间
    
    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public String getTokenLogin()
    {
        return tokenLogin;
    }

    public void setTokenLogin(String tokenLogin)
    {
        this.tokenLogin = tokenLogin == null ? null : tokenLogin.trim();
    }

    public String getTokenCreate()
    {
        return tokenCreate;
    }

    public void setTokenCreate(String tokenCreate)
    {
        this.tokenCreate = tokenCreate == null ? null : tokenCreate.trim();
    }

    public String getTokenExpireTime()
    {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(String tokenExpireTime)
    {
        this.tokenExpireTime = tokenExpireTime == null ? null : tokenExpireTime.trim();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        // Unless a subclass overrides hashCode, this is Object's identity hash, so two tokens with
        // equal fields print different values.
        builder.append(" [Hash = ").append(hashCode());
        builder.append(", userId=").append(userId);
        builder.append(", tokenLogin=").append(tokenLogin);
        builder.append(", tokenCreate=").append(tokenCreate);
        builder.append(", tokenExpireTime=").append(tokenExpireTime);
        builder.append(", serialVersionUID=1").append("]");
        return builder.toString();
    }
}
