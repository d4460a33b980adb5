/*
 * Provides the shared frame, grid-bag layout helpers, button row and save/cancel/apply flow for
 * the program's dialog windows. The constructor snapshots PlotData's input before a subclass
 * builds its controls. The subclass fills panels through addToPanel, using pWidth and pHeight set
 * by setPanelSize to decide which cells stretch. Done and closing the window call the subclass's
 * PutVariables and then dispose the frame. Cancel copies the snapshot back instead. The colour and
 * font helpers map menu indices to the DrawConstants lists and open a chooser for the last entry.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

class BaseWindow extends JComponent implements DrawConstants {
	JFrame f = new JFrame();
	JPanel p;
	GridBagConstraints gbc;
	Dimension dbutton;
	JPanel pButtons;
	JButton theHelpButton, theApplyButton;
	JButton theCancelButton, theDoneButton;
	static int theActiveObject;
	
	BaseWindow() { 
		// Closing from the title bar saves like Done, not like Cancel.
		f.addWindowListener(new WindowAdapter() { 
			public void windowClosing(WindowEvent e) {
				MainWindow.trace("window close");
				doSave();
			}
		});				
		p = new JPanel();
		f.getContentPane().add(new JScrollPane(p));
		p.setLayout(new GridBagLayout());
		//  Set up the save space.
		PlotData.move_input_to_saved();
		PlotData.inputSaved = 2;
	}
	/**
	 * These are shared by every panel, so they must be set just before the addToPanel calls for
	 * each panel.
	 */
	int pWidth, pHeight;
	void setPanelSize(int p0, int p1) { pWidth = p0; pHeight = p1; }

	static final Insets std_spacing = new Insets(10, 20, 10, 20),
						zero_all = new Insets(0, 0, 0, 0);
	static final int BORDER_none = 0,
				     BORDER_empty0 = 1,
					 BORDER_empty2 = 2,
					 BORDER_empty4 = 3,
					 BORDER_line1  = 4;
	static final int TITLE_left   = 0,
					 TITLE_center = 1;
						
	Insets spaces(int n, int e, int s, int w) { return new Insets(n, e, s, w); }
	/**
	 * The gx and gy arguments are 1-based and are converted to GridBagConstraints' 0-based cells,
	 * so gx 1 becomes gridx 0. Buttons get a raised bevel, labels get black text and scroll panes
	 * get a 2-pixel black line.
	 */
	void addToPanel(JPanel p, Container c, 
					int gx, int gy, int gw, int gh,   
					Insets insets, int padx, int pady) {
		if (c instanceof JButton) { 
			((JButton)c).setBorder(BorderFactory.createRaisedBevelBorder());
		}
		if (c instanceof JLabel) {
			((JLabel)c).setForeground(Color.black);
		}
		if (c instanceof JScrollPane) {
			((JScrollPane)c).setBorder(BorderFactory.createLineBorder(Color.black,2));
		}
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
 		gbc.insets = insets;
		gbc.gridx = gx-1; gbc.ipadx = padx;
			// Only the last column and last row, as set by setPanelSize, take extra space. With a
			// size of 4x1, the Done button at gx 4 gets weightx 1.0.
			gbc.weightx = 0.0; if (gx == pWidth) gbc.weightx = 1.0;
		gbc.gridy = gy-1; gbc.ipady = pady;
			gbc.weighty = 0.0; if (gy == pHeight) gbc.weighty = 1.0;
		gbc.gridwidth = gw; gbc.gridheight = gh;
		p.add(c, gbc);
	}
	/**
	 * The border code b applies only to buttons and panels. Any other component, or BORDER_none,
	 * is placed unchanged, so a JLabel added here keeps its colour, unlike the first overload.
	 */
	void addToPanel(JPanel p, Container c, 
					int gx, int gy, int gw, int gh,
					Insets insets, int padx, int pady, int b) {
		if (c instanceof JButton) {
			if (b == BORDER_empty0)
				((JButton)c).setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			if (b == BORDER_empty2)
				((JButton)c).setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
			if (b == BORDER_empty4)
				((JButton)c).setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		}
		if (c instanceof JPanel) {
			if (b == BORDER_empty4)
				((JPanel)c).setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
			if (b == BORDER_line1)
				((JPanel)c).setBorder(BorderFactory.createLineBorder(Color.black, 1));
		}
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
 		gbc.insets = insets;
		gbc.gridx = gx-1; gbc.ipadx = padx;
			gbc.weightx = 0.0; if (gx == pWidth) gbc.weightx = 1.0;
		gbc.gridy = gy-1; gbc.ipady = pady;
			gbc.weighty = 0.0; if (gy == pHeight) gbc.weighty = 1.0;
		gbc.gridwidth = gw; gbc.gridheight = gh;
		p.add(c, gbc);
	}
	/**
	 * The component c must be a JPanel, or the cast throws ClassCastException. Any titlePosition
	 * other than TITLE_center puts the title on the left.
	 */
	void addToPanel(JPanel p, Container c, 
					int gx, int gy, int gw, int gh,
					Insets i, int padx, int pady, String s, int titlePosition) {
		Border border = BorderFactory.createLineBorder(Color.gray, 1);
		int tp = TitledBorder.LEFT; if (titlePosition == TITLE_center) tp = TitledBorder.CENTER;
		Border titleBorder = BorderFactory.createTitledBorder(border,
															  s,
															  tp,
															  TitledBorder.TOP);
		((TitledBorder)titleBorder).setTitleColor(Color.black);
		((JPanel)c).setBorder(titleBorder);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
 		gbc.insets = i;
		gbc.gridx = gx-1; gbc.ipadx = padx;
			gbc.weightx = 0.0; if (gx == pWidth) gbc.weightx = 1.0;
		gbc.gridy = gy-1; gbc.ipady = pady;
			gbc.weighty = 0.0; if (gy == pHeight) gbc.weighty = 1.0;
		gbc.gridwidth = gw; gbc.gridheight = gh;
		p.add(c, gbc);
	}
	void makeButtonPanel() {
		pButtons = new JPanel();
		pButtons.setLayout(new GridBagLayout());
		theHelpButton = new JButton("Help");
		theApplyButton = new JButton("Apply");
		theCancelButton = new JButton("Cancel");
		theDoneButton = new JButton("Done");
		// All four buttons take the Cancel button's preferred size, so they match in width.
		dbutton = new Dimension(theCancelButton.getPreferredSize().width,
								theCancelButton.getPreferredSize().height);
		theHelpButton.setPreferredSize(dbutton);
		theApplyButton.setPreferredSize(dbutton);
		theCancelButton.setPreferredSize(dbutton);
		theDoneButton.setPreferredSize(dbutton);
		// This leaves the shared size at 4x1, so callers must call setPanelSize again before
		// laying out another panel.
		setPanelSize(4, 1);
		addToPanel(pButtons  ,theHelpButton  , 1, 1, 1, 1, spaces(0, 0, 0, 20), 0, 0);
		addToPanel(pButtons  ,theApplyButton , 2, 1, 1, 1, spaces(0, 0, 0, 60), 0, 0);
		addToPanel(pButtons  ,theCancelButton , 3, 1, 1, 1, spaces(0, 0, 0, 20), 0, 0);
		addToPanel(pButtons  ,theDoneButton  , 4, 1, 1, 1, zero_all, 0, 0);
	}
	/**
	 * PutVariables dispatches to the subclass override before the frame is disposed and the main
	 * menu is turned back on.
	 */
	void doSave() {
		PutVariables();
		f.dispose();
		MainWindow.turnOnMenu();
		MainWindow.f.repaint();
	}
	void doRestore() { 
		// Edits are discarded without calling PutVariables, and inputSaved becomes 1, where the
		// constructor set 2.
		PlotData.move_saved_to_input();
		PlotData.inputSaved = 1;
		f.dispose();
		MainWindow.turnOnMenu();
		MainWindow.f.repaint();
	}
	/**
	 * The window stays open and the snapshot is not retaken, so a later Cancel still restores the
	 * values from when the window opened.
	 */
	void doApply() {
		PutVariables(); 
		MainWindow.f.repaint();
	}
	/**
	 * No-op hook for subclasses that write their fields back into PlotData.
	 */
	void PutVariables() { return; }
	/**
	 * Indices below the last colorchoice entry map directly into colorlist. The last entry opens a
	 * colour chooser seeded with input_choice.
	 */
	Color doColorChoice (int choice, Color input_choice) {
		if (choice < colorchoice.length-1) {
			return colorlist[choice];
		} else {
			Color getChoice;
			getChoice = JColorChooser.showDialog(f, "Choose a Color",
												 input_choice);
			// The chooser returns null when cancelled, so the current colour is kept.
			if (getChoice == null) getChoice = input_choice;
			return getChoice;
		}
	}
	/**
	 * choice must be a valid index into stylelist; no range check is made.
	 */
	int  doFontStyleChoice (int choice) { return stylelist[choice]; }
	String  doFontNameChoice (int choice, String input_choice) {
		// Indices below the last fontchoice entry return a font name directly. The last entry
		// opens a combo box of fontlonglist.
		if (choice < fontchoice.length-1) {
			return fontchoice[choice];
		} else {
			//  Find the default as a fontlonglist index.
			int i, choicedefault = 0;
			// The loop runs to the end, so the last match wins, and an unmatched name leaves index
			// 0 selected.
			for (i = 0;  i < fontlonglist.length;  i++)
				if (input_choice.equals(fontlonglist[i])) choicedefault = i;
							// Default to the first font in the list.
				
			JComboBox fontlonglist_selector = new JComboBox(fontlonglist);
			fontlonglist_selector.setMaximumRowCount(20);
			fontlonglist_selector.setSelectedIndex(choicedefault);
			JOptionPane.showMessageDialog(f,
										  fontlonglist_selector ,
										  "Choose Font", 
										  JOptionPane.PLAIN_MESSAGE);
			// The selected index is read however the dialog was dismissed, so closing it still
			// returns the shown font.
			return fontlonglist[fontlonglist_selector.getSelectedIndex()];
		}
	}
}
