/*
 * Serializable category pairing a numeric type id with a type name.
 */
package com.seltano.ime.module.ime.model;

import java.io.Serializable;

/**
 * 特殊输入表情字符类别
 */
public class LTCharSpecialLabel implements Serializable {

    public int typeid;
    public String typeName;

    private static final long serialVersionUID = -4139792499730282337L;
}
