/*
 * Generates a four-character picture code on a 120x50 bitmap and keeps its text so input can later
 * be compared against getCode. Callers share one instance through getInstance, so getCode returns
 * the code from the most recent createBitmap call. Before the first draw it returns null.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture code (captcha) for the password reset: createBitmap draws a new random code with noise
 * lines, and getCode returns the code last drawn.
 */
public class VerifyCode {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int LENGTH = 4;
    private static final int WIDTH = 120;
    private static final int HEIGHT = 50;
    private static final int FONT_SIZE = 32;
    private static final int LINES = 3;

    private static VerifyCode instance;

    private final Random random = new Random();
    private String code;

    public static VerifyCode getInstance() {
        if (instance == null) {
            instance = new VerifyCode();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xee, 0xee, 0xee));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(FONT_SIZE);
        // Worked numbers: step = 120 / (4 + 1) = 24, so character i starts at x = 12 + 24i plus
        // 0..11 random, e.g. 12..23 for i = 0 and 84..95 for i = 3. The baseline is 32 plus 0..17,
        // which keeps it inside the 50-pixel height.
        int step = WIDTH / (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // nextInt(11) / 10 - 0.5 gives a skew from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            canvas.drawText(String.valueOf(code.charAt(i)), step / 2 + i * step + random.nextInt(step / 2),
                    FONT_SIZE + random.nextInt(HEIGHT - FONT_SIZE), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    /**
     * Channels below 160 keep the colours darker than the light grey (0xee) background.
     */
    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
