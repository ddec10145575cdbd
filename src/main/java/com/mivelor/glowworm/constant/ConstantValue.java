/*
 * Display names for the three preset modes and the custom mode, each preset paired with a pattern
 * string of semicolon-separated "number,flag" pairs. Also holds integer codes for how well a word
 * is known.
 */
package com.mivelor.glowworm.constant;

/**
 * 常量类
 */
public class ConstantValue {
    //默认
    public static final String NAME_TONGUE = "默认模式";
    //符合口语
    public static final String PATTERN_TONGUE = "1,1;2,1;3,1;4,1;6,1;5,1";
    //专业
    public static final String NAME_PEDANT = "专业模式";
    //专业模式
    public static final String PATTERN_PEDANT = "1,0;2,0;3,1;4,1;5,0;6,0";
    //英文
    public static final String NAME_KNOW = "英文模式";
    /**
     * Pattern paired with NAME_KNOW, in the same pair format as the two patterns above.
     */
    public static final String PATTERN_KNOW = "1,1;2,0;3,1;4,1;5,0;6,0";
    //自定义
    public static final String NAME_CUSTOM = "自定义";

    //单词认识
    public static final int WORD_KNOW = 2;
    //单词不认识
    public static final int WORD_NOT_KNOW = 3;
    //单词一般
    public static final int WORD_ONE = 4;
}
