import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

/**
 * One line of plot text with formatting codes. translate splits the text into pieces of one font
 * and one baseline and measures them; writeHorizontal and writeVertical draw the pieces. The codes
 * are those of DrawNotes.helpFormatGeneral, helpFormatText, helpFormatGreek and helpFormatMath.
 */
class TextLine implements DrawConstants {
  int ltxt;        // length of the text
  double width;    // full advance, cm
  double height;   // size above the baseline, cm

  /**
   * A run of characters in one font; x is its offset along the line and rise its baseline shift
   * upward, both in device units.
   */
  static class Piece {
    String text;
    Font font;
    double x;
    double rise;
  }
  ArrayList<Piece> pieces = new ArrayList<Piece>();

  static final String[] greek = { "alpha", "beta", "gamma", "delta", "epsilon", "zeta", "eta",
    "theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "sigma", "tau",
    "upsilon", "phi", "chi", "psi", "omega" };
  static final String[] mathname = { "deg", "pm", "times", "div", "cdot", "le", "ge", "ne",
    "approx", "infty", "partial", "sqrt", "sum", "int" };
  static final String mathsymbol =
    "\u00b0\u00b1\u00d7\u00f7\u00b7\u2264\u2265\u2260\u2248\u221e\u2202\u221a\u2211\u222b";

  // parse state
  String text;
  int pos;
  double advance;
  double top;

  /**
   * Each call starts afresh. The font size is multiplied by scale; width and height are converted
   * from device units to cm.
   */
  void translate(String txt, Font font, double scale, Graphics2D g) {
    pieces.clear();
    text = txt;
    ltxt = txt.length();
    pos = 0;
    advance = 0;
    top = 0;
    parse(font.deriveFont((float) (font.getSize2D()*scale)), 0., g, false);
    width = advance/28.346456692913385;
    height = top/28.346456692913385;
  }

  /**
   * Reads items up to the end of the text, or up to the closing brace of a group.
   */
  void parse(Font font, double rise, Graphics2D g, boolean group) {
    while (pos < text.length()) {
      if (group && text.charAt(pos) == '}') {
        pos++;
        return;
      }
      item(font, rise, g);
    }
  }

  /**
   * One character, code or group. Superscripts and subscripts are 0.7 of the size, raised by 0.4
   * or lowered by 0.25 of the size they stand beside.
   */
  void item(Font font, double rise, Graphics2D g) {
    char c = text.charAt(pos++);
    float size = font.getSize2D();
    boolean argument = pos < text.length() && text.charAt(pos) != '}';
    if (c == '{') {
      parse(font, rise, g, true);
    } else if (c == '^' && argument) {
      item(font.deriveFont(0.7f*size), rise + 0.4*size, g);
    } else if (c == '_' && argument) {
      item(font.deriveFont(0.7f*size), rise - 0.25*size, g);
    } else if (c == '\\') {
      code(font, rise, g);
    } else {
      add(String.valueOf(c), font, rise, g);
    }
  }

  /**
   * The word after a backslash: bold or italic for the next item, a Greek letter, a math symbol,
   * or, when unknown, the word as typed. A backslash before \ { } ^ _ gives that character.
   */
  void code(Font font, double rise, Graphics2D g) {
    int start = pos;
    while (pos < text.length() && ((text.charAt(pos) >= 'a' && text.charAt(pos) <= 'z') ||
                                   (text.charAt(pos) >= 'A' && text.charAt(pos) <= 'Z'))) {
      pos++;
    }
    String word = text.substring(start, pos);
    if (word.length() == 0) {
      if (pos < text.length() && "\\{}^_".indexOf(text.charAt(pos)) >= 0) {
        add(String.valueOf(text.charAt(pos++)), font, rise, g);
      } else {
        add("\\", font, rise, g);
      }
      return;
    }
    if ((word.equals("b") || word.equals("i")) && pos < text.length() && text.charAt(pos) != '}') {
      int style = word.equals("b") ? Font.BOLD : Font.ITALIC;
      item(font.deriveFont(font.getStyle() | style), rise, g);
      return;
    }
    for (int n=0; n<greek.length; n++) {
      // the Unicode Greek block skips one place after rho, for the final sigma
      int code = n < 17 ? n : n+1;
      String capital = Character.toUpperCase(greek[n].charAt(0)) + greek[n].substring(1);
      if (word.equals(greek[n])) {
        add(String.valueOf((char) (0x03b1+code)), font, rise, g);
        return;
      } else if (word.equals(capital)) {
        add(String.valueOf((char) (0x0391+code)), font, rise, g);
        return;
      }
    }
    for (int n=0; n<mathname.length; n++) {
      if (word.equals(mathname[n])) {
        add(mathsymbol.substring(n, n+1), font, rise, g);
        return;
      }
    }
    add("\\" + word, font, rise, g);
  }

  /**
   * Appends to the last piece when font and rise are the same, else starts a new piece.
   */
  void add(String s, Font font, double rise, Graphics2D g) {
    Piece last = pieces.isEmpty() ? null : pieces.get(pieces.size()-1);
    if (last != null && last.font.equals(font) && last.rise == rise) {
      last.text = last.text + s;
    } else {
      last = new Piece();
      last.text = s;
      last.font = font;
      last.x = advance;
      last.rise = rise;
      pieces.add(last);
    }
    advance += g.getFontMetrics(font).getStringBounds(s, g).getWidth();
    top = Math.max(top, rise + font.getSize2D());
  }

  /**
   * Left edge at device x, baseline at device y; the text is black.
   */
  void writeHorizontal(Graphics2D g, double x, double y) {
    g.setPaint(Color.black);
    for (Piece piece : pieces) {
      g.setFont(piece.font);
      g.drawString(piece.text, (float) (x + piece.x), (float) (y - piece.rise));
    }
  }

  /**
   * The same text turned a quarter turn, reading upward from (x, y).
   */
  void writeVertical(Graphics2D g, double x, double y) {
    AffineTransform saved = g.getTransform();
    g.translate(x, y);
    g.rotate(-0.5*Math.PI);
    writeHorizontal(g, 0., 0.);
    g.setTransform(saved);
  }
}
