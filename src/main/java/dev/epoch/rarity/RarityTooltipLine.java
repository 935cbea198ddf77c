/*
 * Immutable tooltip line built through three factories: of gives plain text with no styling,
 * styled adds the bold and italic flags, and sockets makes a socket line whose text is empty and
 * whose color is null, so only its two counts carry meaning.
 */
package dev.epoch.rarity;

/** One tooltip line: styled text, or a socket line drawn as filled/empty dots. */
public record RarityTooltipLine(String text, String color, boolean bold, boolean italic,
                                boolean isSocketLine, int socketTotal, int socketFilled) {

    public static RarityTooltipLine of(String text, String color) {
        return new RarityTooltipLine(text, color, false, false, false, 0, 0);
    }

    public static RarityTooltipLine styled(String text, String color, boolean bold, boolean italic) {
        return new RarityTooltipLine(text, color, bold, italic, false, 0, 0);
    }

    public static RarityTooltipLine sockets(int total, int filled) {
        return new RarityTooltipLine("", null, false, false, true, total, filled);
    }
}
