// Plain stand-in for ML Kit text recognition (com.google.mlkit.vision.text.Text), called members only;
// recognized text: blocks of lines (no positions: the stand-in sees no image).
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final List<TextBlock> textBlocks;

    Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    /** The blocks' text, one block after the other, separated by newlines. */
    public String getText() {
        List<String> texts = new ArrayList<>();
        for (TextBlock b : textBlocks) texts.add(b.getText());
        return String.join("\n", texts);
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        /** The block's lines separated by newlines. */
        public String getText() {
            List<String> texts = new ArrayList<>();
            for (Line l : lines) texts.add(l.getText());
            return String.join("\n", texts);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
