/*
 * Holds drawing settings for up to 32 plot objects, plus a display mode, and moves them to and
 * from a parameter file. Each object slot has a draw flag, a label, a legend and symbol settings,
 * and four groups of line type, thickness and colour stored in [line][object] arrays. initialize
 * sets defaults, setValue sets one field from a key, an object index and a text value, and check
 * clamps values into range. writeparam prints every field as an "objects.<field>[i]" line. The
 * static move and swap copy or exchange the whole state between two instances. setValueColor turns
 * colour text back into a Color.
 */
import java.awt.Color;
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//  Dialog for objects modifications

class objectsDialog implements DrawConstants
{
	int      displaymode;        // How objectData should be displayed, 0 to 2
	/**
	 * All per-object arrays have the fixed length 32, and every loop here runs i from 0 to 31, so
	 * an object index must stay below 32.
	 */
	boolean  drawObject[] = new boolean[32]; // Flag if object is involved in this plot
	String   label[]      = new String [32]; // Label for manipulation
	String   legend[]     = new String [32]; // Label for legend
	int      symbolType[] = new int    [32]; // Type of symbol to plot
	double   symbolThickness[] = new double [32]; // Line thickness of symbol to plot
	double   symbolSize[] = new double [32]; // Size of symbol to plot
	/**
	 * The numeric colour index and the Color object are separate fields, and setting or clamping
	 * one never updates the other.
	 */
	int      nsymbolColor[] = new int [32]; // Index to color list for symbols in traces
	Color    symbolColor[] = new Color [32]; // Color for symbols in traces
	/**
	 * The line arrays are indexed [line][object]. Line rows 0 to 3 appear as the suffixes 1 to 4
	 * in parameter keys.
	 */
	int   lineType[][]     = new int [4][32]; // No of line style 1-4
	double lineThickness[][] = new double [4][32]; // Thickness per object 1-4
	int    nlineColor[][]  = new int [4][32]; // Number of color for 1-4 line of given object
	Color  lineColor[][]   = new Color [4][32]; // color for plot of given object
	
	objectsDialog()
	{
		initialize();
	}
	void initialize()
	{
		// Every object starts drawn, with empty texts and type 1, and both colours are taken from
		// colorlist[0]. The thickness and size defaults here are the ones check restores.
		displaymode = 0;
		for (int i = 0; i < 32; ++i) {
			drawObject[i] = true;
			label[i] = "";
			legend[i] = "";
			symbolType[i] = 1;
			symbolThickness[i] = 0.25;
			symbolSize[i] = 1.0;
			nsymbolColor[i] = 0;
			symbolColor[i] = colorlist[0];
			for (int j = 0; j < 4; ++j) {
				lineType[j][i] = 1;
				lineThickness[j][i] = 0.5;
				nlineColor[j][i] = 0;
				lineColor[j][i] = colorlist[0];
			}
		}
	}
	/**
	 * Pulls displaymode into 0 to 2 and pulls symbol types, line types and both colour indices
	 * into 0 to 12. Any thickness or size that is zero or negative is reset to its default; for
	 * example symbolType 20 becomes 12 and lineThickness -1 becomes 0.5. Flags, labels and Color
	 * objects are not checked.
	 */
	void check()
	{
		if (displaymode < 0)  displaymode = 0;
		if (displaymode > 2)  displaymode = 2;
		for (int i = 0; i < 32; ++i) {
			if (symbolThickness[i] <= 0.0) symbolThickness[i] = 0.25;
			if (symbolSize[i] <= 0.0) symbolSize[i] = 1.0;
			if (symbolType[i] < 0) symbolType[i] = 0;
			if (symbolType[i] >= 13) symbolType[i] = 12;
			if (nsymbolColor[i] < 0) nsymbolColor[i] = 0;
			if (nsymbolColor[i] >= 13) nsymbolColor[i] = 12;
			for (int j = 0; j < 4; ++j) {
				if (lineThickness[j][i] <= 0.0) lineThickness[j][i] = 0.5;
				if (lineType[j][i] < 0) lineType[j][i] = 0;
				if (lineType[j][i] >= 13) lineType[j][i] = 12;
				if (nlineColor[j][i] < 0) nlineColor[j][i] = 0;
				if (nlineColor[j][i] >= 13) nlineColor[j][i] = 12;
			}
		}
	}
	/**
	 * Copies B into A with the destination first. The String and Color references are shared, not
	 * duplicated; both types are immutable, so neither object can change the other through them.
	 */
	static void move(objectsDialog A, objectsDialog B)
	{
		A.displaymode = B.displaymode;
		for (int i = 0; i < 32; ++i) {
			A.drawObject[i] = B.drawObject[i];
			A.label[i] = B.label[i];
			A.legend[i] = B.legend[i];
			A.symbolType[i] = B.symbolType[i];
			A.symbolThickness[i] = B.symbolThickness[i];
			A.symbolSize[i] = B.symbolSize[i];
			A.nsymbolColor[i] = B.nsymbolColor[i];
			A.symbolColor[i] = B.symbolColor[i];
			for (int j = 0; j < 4; ++j) {
				A.lineType[j][i] = B.lineType[j][i];
				A.lineThickness[j][i] = B.lineThickness[j][i];
				A.nlineColor[j][i] = B.nlineColor[j][i];
				A.lineColor[j][i] = B.lineColor[j][i];
			}
		}
	}
	/**
	 * Exchanges the array contents element by element, so each instance keeps its own array
	 * objects and only their values change places.
	 */
	static void swap(objectsDialog A, objectsDialog B)
	{
		int tmp = A.displaymode; A.displaymode = B.displaymode; B.displaymode = tmp;
		boolean tmpb;
		String  tmp2;
		int tmpi;
		double tmpd;
		for (int i = 0; i < 32; ++i) {
			tmpb = A.drawObject[i];
			A.drawObject[i] = B.drawObject[i];
			B.drawObject[i] = tmpb;
			tmp2 = A.label[i]; A.label[i] = B.label[i]; B.label[i] = tmp2;
			tmp2 = A.legend[i]; A.legend[i] = B.legend[i]; B.legend[i] = tmp2;
			tmpi = A.symbolType[i]; A.symbolType[i] = B.symbolType[i]; B.symbolType[i] = tmpi;
			tmpd = A.symbolThickness[i]; A.symbolThickness[i] = B.symbolThickness[i]; B.symbolThickness[i] = tmpd;
			tmpd = A.symbolSize[i]; A.symbolSize[i] = B.symbolSize[i]; B.symbolSize[i] = tmpd;
			tmpi = A.nsymbolColor[i]; A.nsymbolColor[i] = B.nsymbolColor[i]; B.nsymbolColor[i] = tmpi;
			Color tmpcolor = A.symbolColor[i]; A.symbolColor[i] = B.symbolColor[i]; B.symbolColor[i] = tmpcolor;
			for (int j = 0; j < 4; ++j) {
				tmpi = A.lineType[j][i]; A.lineType[j][i] = B.lineType[j][i]; B.lineType[j][i] = tmpi;
				tmpd = A.lineThickness[j][i]; A.lineThickness[j][i] = B.lineThickness[j][i]; B.lineThickness[j][i] = tmpd;
				tmpi = A.nlineColor[j][i]; A.nlineColor[j][i] = B.nlineColor[j][i]; B.nlineColor[j][i] = tmpi;
				tmpcolor = A.lineColor[j][i]; A.lineColor[j][i] = B.lineColor[j][i]; B.lineColor[j][i] = tmpcolor;
			}
		}
	}
	
	/**
	 * Matches paramName by lowercase substring and writes slot i1. i1 must be in 0 to 31, or the
	 * array write throws ArrayIndexOutOfBoundsException. A parse failure shows a dialog and leaves
	 * the slot unchanged.
	 */
	void setValue(JFrame fRef, String paramName, int i1, String valString)
	{
		String  msgString1 = "Error parsing text to number";
		if (paramName.indexOf("displaymode")   >= 0) {
			try {
				displaymode   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("drawobject")   >= 0) {
			drawObject[i1]   = true; // default if not containing "false"
			if (valString.toLowerCase().indexOf("false") >= 0) drawObject[i1] = false;
		}
		else if (paramName.indexOf("label")   >= 0) {
			// label and legend take the value text as it is, including an empty string.
			label[i1] = valString;
		}
		else if (paramName.indexOf("legend")   >= 0) {
			legend[i1] = valString;
		}
		else if (paramName.indexOf("symboltype")   >= 0) {
			try {
				symbolType[i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("symbolthickness")   >= 0) {
			try {
				symbolThickness[i1]   = Double.parseDouble(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("symbolsize")   >= 0) {
			try {
				symbolSize[i1]   = Double.parseDouble(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("nsymbolcolor")   >= 0) {
			// This branch must stay ahead of the symbolcolor test, because "nsymbolcolor" contains
			// "symbolcolor". In the reverse order an index value would be handed to the colour
			// parser.
			try {
				nsymbolColor[i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("symbolcolor")   >= 0) {
			// The value is expected in the Color.toString form that writeparam produces.
			symbolColor[i1]   = setValueColor(fRef, valString);
		}
		else if (paramName.indexOf("linetype1")   >= 0) {
			try {
				// The digit in linetype1 to linetype4 selects row 0 to 3; for example
				// "objects.linetype3[5]" sets lineType[2][i1].
				lineType[0][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linethickness1")   >= 0) {
			try {
				lineThickness[0][i1]   = Double.parseDouble(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("nlinecolor1")   >= 0) {
			// As with the symbol colour, each nlinecolorN test must come before the matching
			// linecolorN test, because the longer name contains the shorter one.
			try {
				nlineColor[0][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linecolor1")   >= 0) {
			lineColor[0][i1]   = setValueColor(fRef, valString);
		}
		else if (paramName.indexOf("linetype2")   >= 0) {
			try {
				lineType[1][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linethickness2")   >= 0) {
			try {
				lineThickness[1][i1]   = Double.parseDouble(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("nlinecolor2")   >= 0) {
			try {
				nlineColor[1][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linecolor2")   >= 0) {
			lineColor[1][i1]   = setValueColor(fRef, valString);
		}
		else if (paramName.indexOf("linetype3")   >= 0) {
			try {
				lineType[2][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linethickness3")   >= 0) {
			try {
				lineThickness[2][i1]   = Double.parseDouble(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("nlinecolor3")   >= 0) {
			try {
				nlineColor[2][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linecolor3")   >= 0) {
			lineColor[2][i1]   = setValueColor(fRef, valString);
		}
		else if (paramName.indexOf("linetype4")   >= 0) {
			try {
				lineType[3][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linethickness4")   >= 0) {
			try {
				lineThickness[3][i1]   = Double.parseDouble(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("nlinecolor4")   >= 0) {
			try {
				nlineColor[3][i1]   = Integer.parseInt(valString);
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(fRef, msgString1,
						"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
			}
		}
		else if (paramName.indexOf("linecolor4")   >= 0) {
			lineColor[3][i1]   = setValueColor(fRef, valString);
		}
	}
	/**
	 * Reads the digits between "r=" and ",g", between "g=" and ",b", and between "b=" and "]". For
	 * the sample text below this gives 175, 238 and 238.
	 */
	Color setValueColor(JFrame fRef, String valString)
	{
		int     i, j, ired = 0, igreen = 0, iblue = 0;
		int     j1, j2, j3, j4;
		String  msgString1 = "Error parsing color";
		// "java.awt.Color[r=175,g=238,b=238]" sample string contents
		j1 = valString.indexOf("r=");
		j2 = valString.indexOf(",g");
		j3 = valString.indexOf("g=");
		j4 = valString.indexOf(",b");
		i  = valString.indexOf("b=");
		j = valString.indexOf("]");
		try {
			// The three components are parsed in order, so a failure leaves the earlier ones set
			// and the later ones at 0. If no marker is present at all, the result is black
			// (0,0,0).
			ired   = Integer.parseInt(valString.substring(j1+2, j2));
			igreen = Integer.parseInt(valString.substring(j3+2, j4));
			iblue  = Integer.parseInt(valString.substring(i+2, j));
		}
		// A missing marker gives a bad substring index, which is reported the same way.
		catch (RuntimeException e) {
			JOptionPane.showMessageDialog(fRef, msgString1,
					"Import objectsDialog", JOptionPane.PLAIN_MESSAGE);
		}
		// A component outside 0 to 255 parses without error but makes this constructor throw
		// IllegalArgumentException. That throw is outside the try, so it reaches the caller.
		return new Color(ired, igreen, iblue);
	}
	
	// Write all settings as parameters
	void writeparam(PrintWriter fileout)
	{
		// Writes displaymode once, then for each object its own fields and four line groups, with
		// keys such as "objects.lineType2[7]". Here j+1 maps row 0 to 3 onto the suffixes 1 to 4
		// that setValue tests for after lowercasing.
		fileout.println("objects.displaymode = "+displaymode);
		for (int i = 0; i < 32; ++i) {
			fileout.println("objects.drawObject["+i+"] = "+drawObject[i]);
			fileout.println("objects.label["+i+"] = "+label[i]);
			fileout.println("objects.legend["+i+"] = "+legend[i]);
			fileout.println("objects.symbolType["+i+"] = "+symbolType[i]);
			fileout.println("objects.symbolThickness["+i+"] = "+symbolThickness[i]);
			fileout.println("objects.symbolSize["+i+"] = "+symbolSize[i]);
			fileout.println("objects.nsymbolColor["+i+"] = "+nsymbolColor[i]);
			// Color.toString gives the "java.awt.Color[r=..,g=..,b=..]" text that setValueColor
			// parses back. Each Color entry must be non-null when this runs.
			fileout.println("objects.symbolColor["+i+"] = "+symbolColor[i].toString());
			for (int j = 0; j < 4; ++j) {
				fileout.println("objects.lineType"+(j+1)+"["+i+"] = "+lineType[j][i]);
				fileout.println("objects.lineThickness"+(j+1)+"["+i+"] = "+lineThickness[j][i]);
				fileout.println("objects.nlineColor"+(j+1)+"["+i+"] = "+nlineColor[j][i]);
				fileout.println("objects.lineColor"+(j+1)+"["+i+"] = "+lineColor[j][i].toString());
			}
		}
	}
}
