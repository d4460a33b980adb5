import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

/**
 * Constants shared by every class of Draw: the menu lists of the dialogs with the values they
 * stand for, the dash patterns of the line types and the axis codes of the position.
 */
interface DrawConstants
{
	//  Ratio of the y axis to the x axis when the axis size is the golden ratio.
	double GOLDENRATIO = (1.0 + Math.sqrt(5.0))/2.0;

	//  Colour menu; the last entry opens a colour chooser, the others are colorlist.
	String colorchoice[] = { "black", "red", "blue", "green", "magenta", "cyan", "orange",
		"pink", "yellow", "gray", "dark gray", "light gray", "Other..." };
	Color  colorlist[] = { Color.black, Color.red, Color.blue, Color.green, Color.magenta,
		Color.cyan, Color.orange, Color.pink, Color.yellow, Color.gray, Color.darkGray,
		Color.lightGray };

	//  Line types 0 to 12: none, solid and eleven dash patterns.
	String linechoice[] = { "none", "solid", "dash", "long dash", "short dash", "dot",
		"dash dot", "long dash dot", "dash dot dot", "long dash short dash",
		"long dash dot dot", "wide dash", "wide dot" };
	//  Dash patterns in cm, alternately dash and gap starting with a dash; rows 0 and 1 unused.
	double linedist[][] = {
		{},
		{},
		{ 0.40, 0.20 },
		{ 0.80, 0.30 },
		{ 0.20, 0.15 },
		{ 0.15, 0.15 },
		{ 0.40, 0.15, 0.15, 0.15 },
		{ 0.80, 0.20, 0.15, 0.20 },
		{ 0.40, 0.15, 0.15, 0.15, 0.15, 0.15 },
		{ 0.80, 0.20, 0.30, 0.20 },
		{ 0.80, 0.20, 0.15, 0.15, 0.15, 0.20 },
		{ 0.40, 0.40 },
		{ 0.15, 0.40 } };
	//  Number of entries of each pattern.
	int    nlinedist[] = { 0, 0, 2, 2, 2, 2, 4, 4, 6, 4, 6, 2, 2 };

	//  Symbol types 0 to 12.
	String symbolchoice[] = { "none", "circle", "square", "triangle up", "triangle down",
		"diamond", "plus", "cross", "filled circle", "filled square", "filled triangle up",
		"filled triangle down", "filled diamond" };

	//  Legend kinds 0 to 2.
	String legendchoice[] = { "none", "one column", "two columns" };

	//  Font menu; the last entry opens fontlonglist, the fonts this machine has.
	String fontchoice[] = { "Serif", "SansSerif", "Monospaced", "Dialog", "DialogInput",
		"Other..." };
	String fontlonglist[] =
		GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

	//  Font style menu and the matching Font styles.
	String stylechoice[] = { "Plain", "Bold", "Italic", "Bold Italic" };
	int    stylelist[] = { Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD + Font.ITALIC };

	//  Axis codes 1 to 6 are x, y, z, -x, -y, -z: AXPOS[code-1] is the column 1 to 3 and
	//  SNPOS[code-1] the sign. DEFAXPOS[up-1] is the right axis used when right lies on up.
	int    AXPOS[] = { 1, 2, 3, 1, 2, 3 };
	int    SNPOS[] = { 1, 1, 1, -1, -1, -1 };
	int    DEFAXPOS[] = { 2, 1, 1, 2, 1, 1 };
}
