/*
 * Saves the current plot to a file the user picks, either as PostScript through EpsGraphics or as
 * a PNG raster through ImageIO. showDialog chains three modal dialogs: a format choice, a file
 * chooser and an overwrite-aware confirmation. Only Save, then an approved file, then Yes, in that
 * order, reach the writing code. Both formats render by handing a fresh Graphics2D to
 * MakePlot.create. The high-resolution path changes the shared PlotData.input.plotscale.scale for
 * the duration of the write and restores it afterwards.
 */
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

//----------------------------------------------------------------------
//ファイルに保存
//----------------------------------------------------------------------

class doSave {

    //---------------------------------------------
    //ファイルに保存のメインループ
    //---------------------------------------------

    static void showDialog(JFrame frame) {

	// The three buttons share one ButtonGroup, so one format is selected at a time; PostScript is
	// preselected, and both "image" and "high resolution" lead to the PNG branch.
	ButtonGroup group = new ButtonGroup();
	JRadioButton radioPS = new JRadioButton("postscript");
	group.add(radioPS);
	radioPS.setSelected(true);
	JRadioButton radioPNG = new JRadioButton("image");
	group.add(radioPNG);
	radioPNG.setSelected(false);
	JRadioButton radioPNG4 = new JRadioButton("high resolution");
	group.add(radioPNG4);
	radioPNG4.setSelected(false);

	JComponent[] dialogItem = new JComponent[] {
	    new JLabel("Save plot to file:"),
	    radioPS, radioPNG, radioPNG4
	};

	Object[] options = {"Save", "Cancel"};

	// showOptionDialog returns the index of the pressed option, so "Save" (index 0) matches
	// OK_OPTION and "Cancel" (index 1) matches NO_OPTION; closing the window returns
	// CLOSED_OPTION, which matches no case and ends the method.
	switch(JOptionPane.showOptionDialog(frame,
					    dialogItem,
					    "Save",
					    JOptionPane.YES_NO_OPTION,
					    JOptionPane.PLAIN_MESSAGE,
					    null,
					    options,
					    options[0])
	       ) {
	case JOptionPane.OK_OPTION:
	    JFileChooser chooser = new JFileChooser();
	    chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
	    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    String title = "Save Plot as *.png";
	    if (radioPS.isSelected()) title = "Save Plot as *.eps";
	    chooser.setDialogTitle(title);
	    switch(chooser.showDialog(frame,"Save")) {
	    case JFileChooser.APPROVE_OPTION:
		File selectedFile = chooser.getSelectedFile();
		String message = "Save plot as png image:\n"
					+ selectedFile.toString();
		if (radioPS.isSelected()) message = "Save plot as postscript:\n"
						+ selectedFile.toString();
		// The notice is only a warning; answering Yes replaces the existing file.
		if (selectedFile.exists())
		    message = message
				    + "\n(file already exists, will be replaced)";
		switch(JOptionPane.showConfirmDialog(frame,
						message,
						"Save",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.PLAIN_MESSAGE)) {
		case JOptionPane.YES_OPTION:
		    //repaint before write;
		    frame.repaint();
		    // The output width is the stored plot width minus 2, e.g. an iwidth of 602 gives 600
		    // pixels; the height is used unchanged.
		    int iw = PlotData.iwidth - 2;
		    int ih = PlotData.iheight;
		    if (radioPS.isSelected()) { //PS形式で書き出す場合
			FileOutputStream fos;
			EpsGraphics g2;
			try {
			    fos = new FileOutputStream(selectedFile);
			    // The EPS bounding box spans 0,0 to iw,ih, the same size a normal-resolution PNG
			    // gets.
			    g2 = new EpsGraphics(fos,0,0,iw,ih);
			    MakePlot plotsample = new MakePlot();
			    plotsample.create(g2,false);
			    g2.flush();
			    g2.close();
			} catch (FileNotFoundException e) {
			    JOptionPane.showMessageDialog(frame,
						"File not found error\n"
						+ "FileNotFoundException: " + e,
						"Save",
						JOptionPane.PLAIN_MESSAGE);
			} catch (IOException e) {
			    JOptionPane.showMessageDialog(frame,
						"File input/output error\n"
						+ "IOexception: " + e,
						"Save",
						JOptionPane.PLAIN_MESSAGE);
			    }
		    } else {
			//PNG形式で書き出す場合
			//外枠作成時、外枠をはみ出す座標があってもエラーを生じない
			//ことを前提とする。エラーを生じる場合は try-catch が必要。
			double scale_bak;
			// The scale is saved before any change and restored after the try/catch, so it comes
			// back even when writing fails with an IOException; until then MakePlot draws at the
			// raised scale.
			scale_bak = PlotData.input.plotscale.scale;
			if (radioPNG4.isSelected()) { //高解像度
			    PlotData.input.plotscale.scale = 4.0;
			    // The scale becomes 4 and width and height times 4 are rounded to whole pixels; a
			    // width of 150.2 and height of 100.1 give iw = 601 - 2 = 599 and ih = 400.
			    iw = (int)(PlotData.width*PlotData.input.plotscale.scale
					+0.5); //整数化
			    ih = (int)(PlotData.height*PlotData.input.plotscale.scale
					+0.5); //整数化
			    iw = iw - 2;
			}
			Graphics2D g2;
			try {
			    BufferedImage image =
					    new BufferedImage(iw,ih,BufferedImage.TYPE_INT_RGB);
			    g2 = image.createGraphics();
			    MakePlot plotsample = new MakePlot();
			    plotsample.create(g2,false);
			    // The image is TYPE_INT_RGB, so the PNG carries no alpha channel.
			    ImageIO.write(image,"png",selectedFile);
			} catch (IOException e) {
			    JOptionPane.showMessageDialog(frame,
						"File open error\n"
						+ "(IOexception: " + e + ")"
						+ "\nNothing Written",
						"Save",
						JOptionPane.PLAIN_MESSAGE);
			}
			PlotData.input.plotscale.scale = scale_bak;
			//再描画
			frame.repaint();
		    }
		    break;
		case JOptionPane.NO_OPTION:
		case JOptionPane.CANCEL_OPTION:
		} //end switch(JOptionPane.showConfirmDialog)
		break;
	    case JFileChooser.CANCEL_OPTION:
	    case JFileChooser.ERROR_OPTION:
	    } //end switch(chooser.showDialog)
	// Reached by falling through from the OK_OPTION case once the inner switches finish; these
	// labels are empty, so the method simply returns.
	case JOptionPane.NO_OPTION:
	case JOptionPane.CANCEL_OPTION:
	} //end switch(JOptionPane.showOptionDialog)

    }
}
