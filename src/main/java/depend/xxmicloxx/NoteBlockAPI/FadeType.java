/*
 * Lists the fade styles for song playback; FADE_LINEAR is the only one.
 */
package depend.xxmicloxx.NoteBlockAPI;

public enum FadeType {
    FADE_LINEAR;
}
