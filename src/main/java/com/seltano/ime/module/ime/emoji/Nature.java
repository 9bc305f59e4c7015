/*
 * Holds one fixed array of LTEmojicon entries that is built once, when the class is first loaded.
 * It has no other state and no methods. Its type matches the array constructor of LTEmojiInfo,
 * which copies the entries into a list in array order.
 */
package com.seltano.ime.module.ime.emoji;

/**
 * Nature symbols.
 */
public class Nature {

    public static final LTEmojicon[] DATA = {
            LTEmojicon.fromCodePoint(0x1F436), LTEmojicon.fromCodePoint(0x1F43A),
            LTEmojicon.fromCodePoint(0x1F431), LTEmojicon.fromCodePoint(0x1F42D),
            LTEmojicon.fromCodePoint(0x1F439), LTEmojicon.fromCodePoint(0x1F430),
            LTEmojicon.fromCodePoint(0x1F438), LTEmojicon.fromCodePoint(0x1F42F),
            LTEmojicon.fromCodePoint(0x1F42F), LTEmojicon.fromCodePoint(0x1F428),
            LTEmojicon.fromCodePoint(0x1F43B), LTEmojicon.fromCodePoint(0x1F437),
            LTEmojicon.fromCodePoint(0x1F43D), LTEmojicon.fromCodePoint(0x1F42E),
            LTEmojicon.fromCodePoint(0x1F417), LTEmojicon.fromCodePoint(0x1F435),
            LTEmojicon.fromCodePoint(0x1F412), LTEmojicon.fromCodePoint(0x1F434),
            LTEmojicon.fromCodePoint(0x1F411), LTEmojicon.fromCodePoint(0x1F418),
            LTEmojicon.fromCodePoint(0x1F43C), LTEmojicon.fromCodePoint(0x1F427),
            LTEmojicon.fromCodePoint(0x1F426), LTEmojicon.fromCodePoint(0x1F424),
            LTEmojicon.fromCodePoint(0x1F425), LTEmojicon.fromCodePoint(0x1F423),
            LTEmojicon.fromCodePoint(0x1F414), LTEmojicon.fromCodePoint(0x1F40D),
            LTEmojicon.fromCodePoint(0x1F422), LTEmojicon.fromCodePoint(0x1F41B),
            LTEmojicon.fromCodePoint(0x1F41D), LTEmojicon.fromCodePoint(0x1F41C),
            LTEmojicon.fromCodePoint(0x1F41E), LTEmojicon.fromCodePoint(0x1F40C),
            LTEmojicon.fromCodePoint(0x1F419), LTEmojicon.fromCodePoint(0x1F41A),
            LTEmojicon.fromCodePoint(0x1F420), LTEmojicon.fromCodePoint(0x1F41F),
            LTEmojicon.fromCodePoint(0x1F42C), LTEmojicon.fromCodePoint(0x1F433),
            LTEmojicon.fromCodePoint(0x1F40B), LTEmojicon.fromCodePoint(0x1F404),
            LTEmojicon.fromCodePoint(0x1F40F), LTEmojicon.fromCodePoint(0x1F400),
            LTEmojicon.fromCodePoint(0x1F403), LTEmojicon.fromCodePoint(0x1F405),
            LTEmojicon.fromCodePoint(0x1F407), LTEmojicon.fromCodePoint(0x1F409),
            LTEmojicon.fromCodePoint(0x1F40E), LTEmojicon.fromCodePoint(0x1F410),
            LTEmojicon.fromCodePoint(0x1F413), LTEmojicon.fromCodePoint(0x1F415),
            LTEmojicon.fromCodePoint(0x1F416), LTEmojicon.fromCodePoint(0x1F401),
            LTEmojicon.fromCodePoint(0x1F402), LTEmojicon.fromCodePoint(0x1F432),
            LTEmojicon.fromCodePoint(0x1F421), LTEmojicon.fromCodePoint(0x1F40A),
            LTEmojicon.fromCodePoint(0x1F42B), LTEmojicon.fromCodePoint(0x1F42A),
            LTEmojicon.fromCodePoint(0x1F406), LTEmojicon.fromCodePoint(0x1F408),
            LTEmojicon.fromCodePoint(0x1F429), LTEmojicon.fromCodePoint(0x1F43E),
            LTEmojicon.fromCodePoint(0x1F490), LTEmojicon.fromCodePoint(0x1F338),
            LTEmojicon.fromCodePoint(0x1F337), LTEmojicon.fromCodePoint(0x1F340),
            LTEmojicon.fromCodePoint(0x1F339), LTEmojicon.fromCodePoint(0x1F33B),
            LTEmojicon.fromCodePoint(0x1F33A), LTEmojicon.fromCodePoint(0x1F341),
            LTEmojicon.fromCodePoint(0x1F343), LTEmojicon.fromCodePoint(0x1F342),
            LTEmojicon.fromCodePoint(0x1F33F), LTEmojicon.fromCodePoint(0x1F33E),
            LTEmojicon.fromCodePoint(0x1F344), LTEmojicon.fromCodePoint(0x1F335),
            LTEmojicon.fromCodePoint(0x1F334), LTEmojicon.fromCodePoint(0x1F332),
            LTEmojicon.fromCodePoint(0x1F333), LTEmojicon.fromCodePoint(0x1F330),
            LTEmojicon.fromCodePoint(0x1F331), LTEmojicon.fromCodePoint(0x1F33C),
            LTEmojicon.fromCodePoint(0x1F310), LTEmojicon.fromCodePoint(0x1F31E),
            LTEmojicon.fromCodePoint(0x1F31D), LTEmojicon.fromCodePoint(0x1F31A),
            LTEmojicon.fromCodePoint(0x1F311), LTEmojicon.fromCodePoint(0x1F312),
            LTEmojicon.fromCodePoint(0x1F313), LTEmojicon.fromCodePoint(0x1F314),
            LTEmojicon.fromCodePoint(0x1F315), LTEmojicon.fromCodePoint(0x1F316),
            LTEmojicon.fromCodePoint(0x1F317), LTEmojicon.fromCodePoint(0x1F318),
            LTEmojicon.fromCodePoint(0x1F31C), LTEmojicon.fromCodePoint(0x1F31B),
            LTEmojicon.fromCodePoint(0x1F319), LTEmojicon.fromCodePoint(0x1F30D),
            LTEmojicon.fromCodePoint(0x1F30E), LTEmojicon.fromCodePoint(0x1F30F),
            LTEmojicon.fromCodePoint(0x1F30B), LTEmojicon.fromCodePoint(0x1F30C),
            LTEmojicon.fromCodePoint(0x1F320), LTEmojicon.fromChar('\u2b50'),
            LTEmojicon.fromChar('\u2600'), LTEmojicon.fromChar('\u26c5'),
            LTEmojicon.fromChar('\u2601'), LTEmojicon.fromChar('\u26a1'),
            LTEmojicon.fromChar('\u2614'), LTEmojicon.fromChar('\u2744'),
            LTEmojicon.fromChar('\u26c4'), LTEmojicon.fromCodePoint(0x1F300),
            LTEmojicon.fromCodePoint(0x1F301), LTEmojicon.fromCodePoint(0x1F308),
            LTEmojicon.fromCodePoint(0x1F30A),

    };
}
