package com.seltano.ime.module.ime.emoji;

/**
 * People: faces, hands and persons.
 */
public class People {

    public static final LTEmojicon[] DATA = {
            LTEmojicon.fromCodePoint(0x1F600), LTEmojicon.fromCodePoint(0x1F601),
            LTEmojicon.fromCodePoint(0x1F602), LTEmojicon.fromCodePoint(0x1F603),
            LTEmojicon.fromCodePoint(0x1F604), LTEmojicon.fromCodePoint(0x1F605),
            LTEmojicon.fromCodePoint(0x1F606), LTEmojicon.fromCodePoint(0x1F607),
            LTEmojicon.fromCodePoint(0x1F608), LTEmojicon.fromCodePoint(0x1F609),
            LTEmojicon.fromCodePoint(0x1F60A), LTEmojicon.fromCodePoint(0x1F60B),
            LTEmojicon.fromCodePoint(0x1F60C), LTEmojicon.fromCodePoint(0x1F60D),
            LTEmojicon.fromCodePoint(0x1F60E), LTEmojicon.fromCodePoint(0x1F60F),
            LTEmojicon.fromCodePoint(0x1F610), LTEmojicon.fromCodePoint(0x1F611),
            LTEmojicon.fromCodePoint(0x1F612), LTEmojicon.fromCodePoint(0x1F613),
            LTEmojicon.fromCodePoint(0x1F614), LTEmojicon.fromCodePoint(0x1F615),
            LTEmojicon.fromCodePoint(0x1F616), LTEmojicon.fromCodePoint(0x1F617),
            LTEmojicon.fromCodePoint(0x1F618), LTEmojicon.fromCodePoint(0x1F619),
            LTEmojicon.fromCodePoint(0x1F61A), LTEmojicon.fromCodePoint(0x1F61B),
            LTEmojicon.fromCodePoint(0x1F61C), LTEmojicon.fromCodePoint(0x1F61D),
            LTEmojicon.fromCodePoint(0x1F61E), LTEmojicon.fromCodePoint(0x1F61F),
            LTEmojicon.fromCodePoint(0x1F620), LTEmojicon.fromCodePoint(0x1F621),
            LTEmojicon.fromCodePoint(0x1F622), LTEmojicon.fromCodePoint(0x1F623),
            LTEmojicon.fromCodePoint(0x1F624), LTEmojicon.fromCodePoint(0x1F625),
            LTEmojicon.fromCodePoint(0x1F626), LTEmojicon.fromCodePoint(0x1F627),
            LTEmojicon.fromCodePoint(0x1F628), LTEmojicon.fromCodePoint(0x1F629),
            LTEmojicon.fromCodePoint(0x1F62A), LTEmojicon.fromCodePoint(0x1F62B),
            LTEmojicon.fromCodePoint(0x1F62C), LTEmojicon.fromCodePoint(0x1F62D),
            LTEmojicon.fromCodePoint(0x1F62E), LTEmojicon.fromCodePoint(0x1F62F),
            LTEmojicon.fromCodePoint(0x1F630), LTEmojicon.fromCodePoint(0x1F631),
            LTEmojicon.fromCodePoint(0x1F632), LTEmojicon.fromCodePoint(0x1F633),
            LTEmojicon.fromCodePoint(0x1F634), LTEmojicon.fromCodePoint(0x1F635),
            LTEmojicon.fromCodePoint(0x1F636), LTEmojicon.fromCodePoint(0x1F637),
            LTEmojicon.fromChar('\u263A'), LTEmojicon.fromCodePoint(0x1F44A),
            LTEmojicon.fromCodePoint(0x1F44B), LTEmojicon.fromCodePoint(0x1F44C),
            LTEmojicon.fromCodePoint(0x1F44D), LTEmojicon.fromCodePoint(0x1F44E),
            LTEmojicon.fromCodePoint(0x1F44F), LTEmojicon.fromCodePoint(0x1F44D),
            LTEmojicon.fromCodePoint(0x1F44E), LTEmojicon.fromChar('\u270C'),
            LTEmojicon.fromChar('\u270B'), LTEmojicon.fromChar('\u261D'),
            LTEmojicon.fromCodePoint(0x1F466), LTEmojicon.fromCodePoint(0x1F467),
            LTEmojicon.fromCodePoint(0x1F468), LTEmojicon.fromCodePoint(0x1F469),
            LTEmojicon.fromCodePoint(0x1F474), LTEmojicon.fromCodePoint(0x1F475),
            LTEmojicon.fromCodePoint(0x1F476), LTEmojicon.fromCodePoint(0x1F47C),
            LTEmojicon.fromCodePoint(0x1F47B), LTEmojicon.fromCodePoint(0x1F47D),
            LTEmojicon.fromCodePoint(0x1F480), LTEmojicon.fromCodePoint(0x1F4A9),
    };
}
