/*
 * Wrapper whose BaseTokenEntity payload is a Token holding one token string.
 */
package com.taltalio.plannedimmunity.entity;

public class TokenEntity extends BaseTokenEntity<TokenEntity.Token>{
    public class Token {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
