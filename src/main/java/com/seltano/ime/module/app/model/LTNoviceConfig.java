/*
 * Serializable holder for novice settings, with public int fields and a flag helper that turns the
 * int show flag into a boolean.
 */
package com.seltano.ime.module.app.model;

import java.io.Serializable;

public class LTNoviceConfig implements Serializable {
    private static final long serialVersionUID = 5163886055165728848L;

    public int is_show;

    public int coin_first;
    public int coin_second;
    public int coin;
    public int money;

    /**
     * True only when is_show equals exactly 1; zero, negative or any other value counts as hidden.
     */
    public boolean isShow(){
        return is_show == 1;
    }
}
