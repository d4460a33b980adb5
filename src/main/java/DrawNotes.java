/*
 * Holds the help text of Draw as string constants, one topic each, plus the two fonts they are
 * shown in. A dialog passes a topic and a code to NoteWindow.showWindow, as GridWindow.doHelp does
 * with helpAxis and code 0. Each topic after helpHeader begins with its heading in capitals and a
 * blank line. The formatting topics describe the codes that TextLine parses, so their tables have
 * to be kept in step with TextLine's greek, mathname and mathsymbol lists.
 */
import java.awt.Font;

/**
 * The help notes of Draw. NoteWindow shows them: code 0 wraps the paragraphs in fontNotes[0],
 * code 1 keeps the 80-column formatting tables in the monospaced fontNotes[1].
 */
class DrawNotes {

    /**
     * Both fonts are 13 pt plain. Index 1 has to stay monospaced, because the tables of the
     * formatting topics line up their columns by counting characters.
     */
    static final Font fontNotes[] = {
        new Font("SansSerif", Font.PLAIN, 13),
        new Font("Monospaced", Font.PLAIN, 13) };

    /**
     * Plain lines joined by newlines, with no capitals heading and no trailing newline, unlike the
     * topics below.
     */
    static final String helpHeader =
        "Draw\n"
        + "Draws x, y, z point data from a text file as a 2-D plot,\n"
        + "turned into view in 3-D, with axes, grid, titles and legend.";

    /**
     * The limits written here, 32 objects and 100000 values at six per point, which is 16666 whole
     * points, are plain text and not read from any constant. If those limits change, this text
     * must be changed with them.
     */
    static final String helpImportExport =
        "IMPORT AND EXPORT\n\n"
        + "File > Import reads a text file and File > Export writes one in the same form. "
        + "Tick \"data\", \"parameters\" or both in the dialog. File > New clears the data, the "
        + "parameters or both, as ticked.\n\n"
        + "The file is made of sections. A section begins with a line that starts with its "
        + "keyword, in upper or lower case. Blank lines are skipped.\n\n"
        + "HEADER\n"
        + "Free text, not read.\n\n"
        + "IDENTIFICATION (or CODE)\n"
        + "The next line is kept as the identification, drawn above the plot when the title's "
        + "ident is empty.\n\n"
        + "LABEL (or LEGEND)\n"
        + "The next line labels the next object: its data label, and its legend when none is set.\n\n"
        + "DATA\n"
        + "Starts a new object. One point a line: x y z and an optional pen code, separated by "
        + "blanks, commas or tabs; missing values are 0. A pen code containing \"new\", \"up\" or "
        + "\"start\" starts a new line piece, drawn with the object's line 1 to 4 given by the "
        + "digit in the code (for example new2), or with the line of the piece before when it "
        + "has none. A piece of a single point is drawn as the object's symbol.\n\n"
        + "PARAMETERS\n"
        + "One setting a line, section.key[index] = value, as Export writes them, for example\n"
        + "position.axisUp = 2\n"
        + "legend.kind = 1\n"
        + "objects.lineType1[0] = 2\n"
        + "Lines without section, key or value are left out.\n\n"
        + "Import puts the objects after those already loaded. At most 32 objects are kept, and "
        + "the data space holds 100000 values, six for each point; what does not fit is left "
        + "out with a message. A number that cannot be read gives a message and counts as 0.";

    /**
     * The ranges stated here, yaw and roll -180 to 180 and pitch -90 to 90, are text only. The
     * rule that Right must lie on another axis than Up goes with DrawConstants.DEFAXPOS, which
     * gives a right axis for each up axis: for up = 1 (x), DEFAXPOS[0] = 2 picks y, and for up = 4
     * (-x), DEFAXPOS[3] = 2 picks y as well.
     */
    static final String helpMove =
        "VIEW, POSITION AND MOVE\n\n"
        + "The position turns the data x, y, z into the horizontal and vertical directions of "
        + "the plot; the axis ranges give the part that is drawn. One data unit is drawn the "
        + "same length on both axes.\n\n"
        + "Format > View\n"
        + "The data range and the axis range of the horizontal and vertical axes. Type the axis "
        + "minimum and maximum, or use the buttons:\n"
        + "Center Hor, Center Vertical: move the axis range to the middle of the data, keeping "
        + "its width.\n"
        + "Fill Plot: fit the axis range to the data, with 1% to spare.\n"
        + "Consistent Max: keep the minimums and set the maximums to the axis lengths.\n\n"
        + "Format > Position\n"
        + "Axis Up, Axis Right: the data axis (x, y, z, -x, -y or -z) that points up, and the "
        + "one that points to the right, before turning. Right must lie on another axis than up.\n"
        + "Yaw, Pitch, Roll (deg): the turn of the view; yaw and roll -180 to 180, pitch -90 "
        + "to 90.\n\n"
        + "Draw > Move\n"
        + "The arrows under Rotate turn the view up, down, left or right, the curved arrows turn "
        + "it in the plot plane. The arrows under Shift move the axis range; the big square "
        + "zooms in and the small square zooms out. Fine, Small and Large choose the step, set in "
        + "Format > Style: rotation in degrees, shift in % of the data extent, zoom in %. While "
        + "rotating, the axis range is centred or filled as ticked in Style under \"While "
        + "Rotate\". Center Hor, Center Vert and Fill Plot act as in View. Cancel brings back the "
        + "view from when the window opened.\n\n"
        + "Draw > Fill Plot fits the axis range to the data. Draw > Undo switches between the "
        + "settings before and after the last change.";

    /**
     * GridWindow's Help button shows this topic with code 0, and its Grid part names that dialog's
     * labels. The 1.618 is DrawConstants.GOLDENRATIO, (1 + 2.236)/2, so by this text a 10 cm x
     * axis gets a 16.18 cm y axis.
     */
    static final String helpAxis =
        "AXES AND GRID\n\n"
        + "Format > Axes, for the x (horizontal) and y (vertical) axis:\n"
        + "Major: the number of major intervals, with a tick or grid line and a number at each.\n"
        + "Minor: the number of minor intervals in each major one.\n"
        + "Draw: draw the axis numbers.\n"
        + "Decimal Places: digits after the point, cut off, not rounded; -1 drops the point.\n"
        + "Exponent: the numbers are divided by 10 to this power, and the end of the axis shows "
        + "it (E3).\n\n"
        + "Format > Grid\n"
        + "Line Type of the border round the plot, the major and minor grid lines and the axes: "
        + "none, solid or a dash pattern. Without grid lines the axes get ticks.\n"
        + "Thickness (pt) of each.\n"
        + "Axis Size: the x axis length (cm); the y axis by the golden ratio (1.618 times x), by "
        + "the ratio y/x, or by its own length (cm).";

    /**
     * The kind names match DrawConstants.legendchoice, in the same order.
     */
    static final String helpLegend =
        "LEGEND\n\n"
        + "Format > Legend\n"
        + "Kind: none, one column or two columns.\n"
        + "Position x, y (cm): the lower left corner of the legend, from the axis origin.\n"
        + "Order of Objects: the numbers of the objects to list, in order, separated by blanks.\n\n"
        + "Each entry shows the object's line 1 and its symbol, then its legend text, set in "
        + "Format > Objects > Lines. Objects not drawn, or without legend text, are left out.";

    /**
     * "Other..." is the last entry of DrawConstants.colorchoice and has no Color in colorlist,
     * since colorchoice has 13 entries and colorlist has 12.
     */
    static final String helpObjects =
        "OBJECTS, LINES AND POINTS\n\n"
        + "Format > Objects\n"
        + "Lists the objects drawn and not drawn. Select one and press Not >> or << Draw to move "
        + "it to the other list. The lists show each object by its Data Label, its Legend or its "
        + "Object Number. Lines and Points open the settings of the selected object.\n\n"
        + "Lines\n"
        + "Drawn, Data Label and Legend text of the object; the legend text takes the text "
        + "formatting codes.\n"
        + "Line 1 to 4: type, thickness (pt) and colour. The pen code of the data chooses which "
        + "of the four lines a line piece is drawn with. \"Other...\" opens a colour chooser.\n"
        + "Next Object and Previous Object keep the changes and open the next or previous object.\n\n"
        + "Points\n"
        + "A line piece of a single point is drawn as a symbol: its type, colour, thickness (pt) "
        + "and size factor. The legend shows it too.";

    /**
     * "Other..." is the last entry of DrawConstants.fontchoice. It leads to fontlonglist, the font
     * families that GraphicsEnvironment reports for this machine.
     */
    static final String helpStyle =
        "STYLE, SIZE AND SPACE\n\n"
        + "Format > Style\n"
        + "Font: name, style and size (pt) of the titles, axis numbers and legend. \"Other...\" "
        + "chooses from all fonts of this machine.\n"
        + "Border: the current size of the plot, its minimum length (cm) and the minimum space "
        + "(pt) round it.\n"
        + "Move: the Fine, Small and Large steps of Draw > Move, for rotation (deg), shift (% of "
        + "the data extent) and zoom (%), and whether the view is centred or filled while rotating.\n\n"
        + "Format > Size&Space\n"
        + "Spacing: factors for the space between the axes and their numbers, between legend "
        + "rows, columns and texts, between the titles, and above them to the identification.\n"
        + "Size: factors for the major and minor ticks, the dashes (pen down) and gaps (pen up) "
        + "of dashed lines, and the legend's sample line.\n"
        + "Every factor is 1 by default.";

    /**
     * Columns are counted on the text as shown, where every doubled backslash in the source is one
     * character. The source row "  \\\\            \\\n" shows as two backslashes, spaces, then
     * one backslash: a doubled backslash gives a single one, as TextLine.code does when no letter
     * follows the backslash.
     */
    static final String helpFormatGeneral =
        "TEXT FORMATTING\n\n"
        + "Titles, identification and legend texts take these codes.\n\n"
        + "  Code          Gives\n"
        + "  \\name         a Greek letter, a math symbol, or \\b and \\i below\n"
        + "  {...}         a group: what a code applies to\n"
        + "  \\\\            \\\n"
        + "  \\{  \\}        {  }\n"
        + "  \\^  \\_        ^  _\n"
        + "  \\word         the word as typed, when it is no code";

    /**
     * The examples follow TextLine.item. At 12 pt, ^{3} sets the 3 at 8.4 pt (0.7 of 12) raised
     * 4.8 pt (0.4 of 12), while _ lowers by 0.25 of 12, which is 3 pt.
     */
    static final String helpFormatText =
        "TEXT\n\n"
        + "  Code          Gives                                  Example\n"
        + "  ^{...}        superscript, smaller and raised        10^{3}\n"
        + "  _{...}        subscript, smaller and lowered         C_{T}\n"
        + "  ^x  _x        a single character needs no braces     C_T\n"
        + "  \\b{...}       bold                                   \\b{Thrust}\n"
        + "  \\i{...}       italic                                 \\i{x}";

    /**
     * The 24 names follow TextLine.greek in order. TextLine makes each capital by upper-casing
     * only the first letter, so \Omega is read as a code while \OMEGA is printed as typed.
     */
    static final String helpFormatGreek =
        "GREEK\n\n"
        + "  \\alpha ... \\omega give the small letters, \\Alpha ... \\Omega the capitals:\n"
        + "  alpha    beta     gamma    delta    epsilon  zeta     eta      theta\n"
        + "  iota     kappa    lambda   mu       nu       xi       omicron  pi\n"
        + "  rho      sigma    tau      upsilon  phi      chi      psi      omega";

    static final String helpFormatMath =
        "MATH\n\n"
        + "  \\deg      \u00b0      \\pm       \u00b1      \\times    \u00d7      \\div      \u00f7\n"
        + "  \\cdot     \u00b7      \\le       \u2264      \\ge       \u2265      \\ne       \u2260\n"
        + "  \\approx   \u2248      \\infty    \u221e      \\partial  \u2202      \\sqrt     \u221a\n"
        + "  \\sum      \u2211      \\int      \u222b";
}
