/*
 * Holds integer message codes and, when instantiated, serves as an event carrying one code plus an
 * optional payload.
 */
package com.torlerio.convenie.utils.event;

public class MessageCodes {
    public static final int CODE_501 = 501;


    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_201 = 201;
    public static final int CODE_107 = 107;
    public static final int CODE_110 = 110;
    /**
     * CODE_110 and CODE_110_SECOND are both 110, so a receiver cannot tell them apart, and both
     * cannot be case labels in one switch.
     */
    public static final int CODE_110_SECOND = 110;
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_120 = 120;
    public static final int CODE_121 = 121;

    public static final int CODE_114 = 114;

    public static final int CODE_115 = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_118 = 118;


    public static final int CODE_119 = 119;

    public static final int CODE_122 = 122;
    public static final int CODE_123 = 123;
    public static final int CODE_124 = 124;


    /**
     * payload stays null with this constructor.
     */
    public MessageCodes(int code) {
        this.code = code;
    }

    public MessageCodes(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    /**
     * Both fields are public and not final, so a receiver can change an event after it is created.
     * payload is untyped, and the receiver must cast it.
     */
    public int code;

    public Object payload;
}
