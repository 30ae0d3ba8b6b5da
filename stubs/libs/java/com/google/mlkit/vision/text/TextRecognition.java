// Plain stand-in for ML Kit text recognition (com.google.mlkit.vision.text.TextRecognition), called members only;
// there is no camera or recognizer here: process(image) reads the text of "the page held in front of the camera"
// from the text file that the system property solmedor.ocr.file (else the environment variable SOLMEDOR_OCR_FILE)
// names. Each non-blank line is a Line; blank lines separate TextBlocks. With no file named, or an unreadable one,
// the task fails.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TextRecognition {
    private TextRecognition() {}

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            @Override public Task<Text> process(InputImage image) {
                String path = System.getProperty("solmedor.ocr.file", System.getenv("SOLMEDOR_OCR_FILE"));
                if (path == null || path.isEmpty()) {
                    return Tasks.forException(new IllegalStateException(
                            "no page: set solmedor.ocr.file or SOLMEDOR_OCR_FILE to a text file"));
                }
                try {
                    return Tasks.forResult(read(path));
                } catch (IOException e) {
                    return Tasks.forException(e);
                }
            }

            @Override public void close() {}
        };
    }

    private static Text read(String path) throws IOException {
        List<Text.TextBlock> blocks = new ArrayList<>();
        List<Text.Line> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.trim().isEmpty()) {
                    if (!lines.isEmpty()) blocks.add(new Text.TextBlock(lines));
                    lines = new ArrayList<>();
                } else {
                    lines.add(new Text.Line(line.trim()));
                }
            }
        }
        if (!lines.isEmpty()) blocks.add(new Text.TextBlock(lines));
        return new Text(blocks);
    }
}
