import java.awt.Font;

/**
 * The help notes of Draw. NoteWindow shows them: code 0 wraps the paragraphs in fontNotes[0],
 * code 1 keeps the 80-column formatting tables in the monospaced fontNotes[1].
 */
class DrawNotes {

    static final Font fontNotes[] = {
        new Font("SansSerif", Font.PLAIN, 13),
        new Font("Monospaced", Font.PLAIN, 13) };

    static final String helpHeader = """
        Draw
        Draws x, y, z point data from a text file as a 2-D plot, turned into view in 3-D, \
        with axes, grid, titles and legend.""";

    static final String helpImportExport = """
        IMPORT AND EXPORT

        File > Import reads a text file and File > Export writes one in the same form. \
        Tick "data", "parameters" or both in the dialog. File > New clears the data, the \
        parameters or both, as ticked.

        The file is made of sections. A section begins with a line that starts with its \
        keyword, in upper or lower case. Blank lines are skipped.

        HEADER
        Free text, not read.

        IDENTIFICATION (or CODE)
        The next line is kept as the identification, drawn above the plot when the title's \
        ident is empty.

        LABEL (or LEGEND)
        The next line labels the next object: its data label, and its legend when none is set.

        DATA
        Starts a new object. One point a line: x y z and an optional pen code, separated by \
        blanks, commas or tabs; missing values are 0. A pen code containing "new", "up" or \
        "start" starts a new line piece, drawn with the object's line 1 to 4 given by the \
        digit in the code (for example new2), or with the line of the piece before when it \
        has none. A piece of a single point is drawn as the object's symbol.

        PARAMETERS
        One setting a line, section.key[index] = value, as Export writes them, for example
        position.axisUp = 2
        legend.kind = 1
        objects.lineType1[0] = 2
        Lines without section, key or value are left out.

        Import puts the objects after those already loaded. At most 32 objects are kept, and \
        the data space holds 100000 values, six for each point; what does not fit is left \
        out with a message. A number that cannot be read gives a message and counts as 0.""";

    static final String helpMove = """
        VIEW, POSITION AND MOVE

        The position turns the data x, y, z into the horizontal and vertical directions of \
        the plot; the axis ranges give the part that is drawn. One data unit is drawn the \
        same length on both axes.

        Format > View
        The data range and the axis range of the horizontal and vertical axes. Type the axis \
        minimum and maximum, or use the buttons:
        Center Hor, Center Vertical: move the axis range to the middle of the data, keeping \
        its width.
        Fill Plot: fit the axis range to the data, with 1% to spare.
        Consistent Max: keep the minimums and set the maximums to the axis lengths.

        Format > Position
        Axis Up, Axis Right: the data axis (x, y, z, -x, -y or -z) that points up, and the \
        one that points to the right, before turning. Right must lie on another axis than up.
        Yaw, Pitch, Roll (deg): the turn of the view; yaw and roll -180 to 180, pitch -90 \
        to 90.

        Draw > Move
        The arrows under Rotate turn the view up, down, left or right, the curved arrows turn \
        it in the plot plane. The arrows under Shift move the axis range; the big square \
        zooms in and the small square zooms out. Fine, Small and Large choose the step, set in \
        Format > Style: rotation in degrees, shift in % of the data extent, zoom in %. While \
        rotating, the axis range is centred or filled as ticked in Style under "While \
        Rotate". Center Hor, Center Vert and Fill Plot act as in View. Cancel brings back the \
        view from when the window opened.

        Draw > Fill Plot fits the axis range to the data. Draw > Undo switches between the \
        settings before and after the last change.""";

    static final String helpAxis = """
        AXES AND GRID

        Format > Axes, for the x (horizontal) and y (vertical) axis:
        Major: the number of major intervals, with a tick or grid line and a number at each.
        Minor: the number of minor intervals in each major one.
        Draw: draw the axis numbers.
        Decimal Places: digits after the point, cut off, not rounded; -1 drops the point.
        Exponent: the numbers are divided by 10 to this power, and the end of the axis shows \
        it (E3).

        Format > Grid
        Line Type of the border round the plot, the major and minor grid lines and the axes: \
        none, solid or a dash pattern. Without grid lines the axes get ticks.
        Thickness (pt) of each.
        Axis Size: the x axis length (cm); the y axis by the golden ratio (1.618 times x), by \
        the ratio y/x, or by its own length (cm).""";

    static final String helpLegend = """
        LEGEND

        Format > Legend
        Kind: none, one column or two columns.
        Position x, y (cm): the lower left corner of the legend, from the axis origin.
        Order of Objects: the numbers of the objects to list, in order, separated by blanks.

        Each entry shows the object's line 1 and its symbol, then its legend text, set in \
        Format > Objects > Lines. Objects not drawn, or without legend text, are left out.""";

    static final String helpObjects = """
        OBJECTS, LINES AND POINTS

        Format > Objects
        Lists the objects drawn and not drawn. Select one and press Not >> or << Draw to move \
        it to the other list. The lists show each object by its Data Label, its Legend or its \
        Object Number. Lines and Points open the settings of the selected object.

        Lines
        Drawn, Data Label and Legend text of the object; the legend text takes the text \
        formatting codes.
        Line 1 to 4: type, thickness (pt) and colour. The pen code of the data chooses which \
        of the four lines a line piece is drawn with. "Other..." opens a colour chooser.
        Next Object and Previous Object keep the changes and open the next or previous object.

        Points
        A line piece of a single point is drawn as a symbol: its type, colour, thickness (pt) \
        and size factor. The legend shows it too.""";

    static final String helpStyle = """
        STYLE, SIZE AND SPACE

        Format > Style
        Font: name, style and size (pt) of the titles, axis numbers and legend. "Other..." \
        chooses from all fonts of this machine.
        Border: the current size of the plot, its minimum length (cm) and the minimum space \
        (pt) round it.
        Move: the Fine, Small and Large steps of Draw > Move, for rotation (deg), shift (% of \
        the data extent) and zoom (%), and whether the view is centred or filled while rotating.

        Format > Size&Space
        Spacing: factors for the space between the axes and their numbers, between legend \
        rows, columns and texts, between the titles, and above them to the identification.
        Size: factors for the major and minor ticks, the dashes (pen down) and gaps (pen up) \
        of dashed lines, and the legend's sample line.
        Every factor is 1 by default.""";

    static final String helpFormatGeneral = """
        TEXT FORMATTING

        Titles, identification and legend texts take these codes.

          Code          Gives
          \\name         a Greek letter, a math symbol, or \\b and \\i below
          {...}         a group: what a code applies to
          \\\\            \\
          \\{  \\}        {  }
          \\^  \\_        ^  _
          \\word         the word as typed, when it is no code""";

    static final String helpFormatText = """
        TEXT

          Code          Gives                                  Example
          ^{...}        superscript, smaller and raised        10^{3}
          _{...}        subscript, smaller and lowered         C_{T}
          ^x  _x        a single character needs no braces     C_T
          \\b{...}       bold                                   \\b{Thrust}
          \\i{...}       italic                                 \\i{x}""";

    static final String helpFormatGreek = """
        GREEK

          \\alpha ... \\omega give the small letters, \\Alpha ... \\Omega the capitals:
          alpha    beta     gamma    delta    epsilon  zeta     eta      theta
          iota     kappa    lambda   mu       nu       xi       omicron  pi
          rho      sigma    tau      upsilon  phi      chi      psi      omega""";

    static final String helpFormatMath = """
        MATH

          \\deg      \u00b0      \\pm       \u00b1      \\times    \u00d7      \\div      \u00f7
          \\cdot     \u00b7      \\le       \u2264      \\ge       \u2265      \\ne       \u2260
          \\approx   \u2248      \\infty    \u221e      \\partial  \u2202      \\sqrt     \u221a
          \\sum      \u2211      \\int      \u222b""";
}
