package com.brivitra.live.util.emoji;

/**
 * The user a comment answers, passed through the input to its send listener as given.
 */
public class InputUser {
}
