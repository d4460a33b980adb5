/*
 * Builds the program's main frame: a four-menu bar and a scrolling panel that draws the plot
 * again, with a fresh MakePlot, each time it paints. A single MainWindow instance listens to every
 * menu item, and actionPerformed picks a branch by event source. Branches open dialogs or help
 * notes, copy to the clipboard, exit, or change the shared PlotData input and repaint. The frame,
 * panel, menus and items are static, so turnOffMenu, turnOnMenu and setScaleItem can be called
 * without an instance, but only once the constructor has filled those fields. The undo and scale
 * branches share PlotData's saved input and its inputSaved marker.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Serves as the ActionListener for every menu item, and takes GOLDENRATIO from DrawConstants for
 * the frame's minimum height.
 */
class MainWindow extends JComponent implements ActionListener, DrawConstants{

   /**
    * Parent window for every dialog, help note, copy and exit check started from actionPerformed,
    * and the target of each repaint after a data change.
    */
   static JFrame f;
   /**
    * The panel inside the scroll pane that the plot is drawn on.
    */
   static JPanel p;

   /**
    * Static so turnOffMenu and turnOnMenu can reach them from anywhere; they stay null until a
    * MainWindow is constructed.
    */
   static JMenu FileMenu, FormatMenu, DrawMenu, HelpMenu;

   static JMenuItem
      NewItem, ImportItem, ExportItem, SaveItem, CopyItem, PrintItem,
      ExitItem, GridItem, TitleItem, LegendItem, AxesItem, ViewItem,
      PositionItem, ObjectsItem, StyleItem, SizeItem, UndoItem,
      ReplotItem, FillItem, MoveItem, AboutItem, HelpImportExportItem,
      HelpTextItem, HelpMoveItem;

   /**
    * Scale choices of the Draw menu; they share one ButtonGroup, so selecting one clears the
    * others.
    */
   static JRadioButtonMenuItem
      Scale50Item, Scale100Item, Scale200Item, Scale400Item;

   /**
    * Builds the frame, items, menus and panel in that order; each construction replaces the static
    * fields, so the static helpers act on the most recent window.
    */
   MainWindow () {

   f = new JFrame ("CAMRAD Draw");
   // The close box only asks; the frame stays when doExit.exit says no.
   f.setDefaultCloseOperation (JFrame.DO_NOTHING_ON_CLOSE);
   // Closing the window follows the same path as the Exit item: the process ends only when
   // doExit.exit returns true.
   f.addWindowListener (
      new WindowAdapter() {
         public void windowClosing (WindowEvent event) {
            trace ("close");
            if (doExit.exit (f)) System.exit (0);
            }
         });

   NewItem = new JMenuItem ("New");
   // Each accelerator uses META_MASK, the Command key on macOS; some letters are not initials
   // (Exit X, Axes J, View K, Position D, Objects U, Style A, Size&Space B).
   NewItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_N, ActionEvent.META_MASK));
   ImportItem = new JMenuItem ("Import");
   ImportItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_I, ActionEvent.META_MASK));
   ExportItem = new JMenuItem ("Export");
   ExportItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_E, ActionEvent.META_MASK));
   SaveItem = new JMenuItem ("Save");
   SaveItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_S, ActionEvent.META_MASK));
   CopyItem = new JMenuItem ("Copy");
   CopyItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_C, ActionEvent.META_MASK));
   PrintItem = new JMenuItem ("Print");
   PrintItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_P, ActionEvent.META_MASK));
   ExitItem = new JMenuItem ("Exit");
   ExitItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_X, ActionEvent.META_MASK));

   GridItem = new JMenuItem ("Grid");
   GridItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_G, ActionEvent.META_MASK));
   TitleItem = new JMenuItem ("Title");
   TitleItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_T, ActionEvent.META_MASK));
   LegendItem = new JMenuItem ("Legend");
   LegendItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_L, ActionEvent.META_MASK));
   AxesItem = new JMenuItem ("Axes");
   AxesItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_J, ActionEvent.META_MASK));
   ViewItem = new JMenuItem ("View");
   ViewItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_K, ActionEvent.META_MASK));
   PositionItem = new JMenuItem ("Position");
   PositionItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_D, ActionEvent.META_MASK));
   ObjectsItem = new JMenuItem ("Objects");
   ObjectsItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_U, ActionEvent.META_MASK));
   StyleItem = new JMenuItem ("Style");
   StyleItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_A, ActionEvent.META_MASK));
   SizeItem = new JMenuItem ("Size&Space");
   SizeItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_B, ActionEvent.META_MASK));

   UndoItem = new JMenuItem ("Undo");
   UndoItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_Z, ActionEvent.META_MASK));
   ReplotItem = new JMenuItem ("Replot");
   ReplotItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_R, ActionEvent.META_MASK));
   FillItem = new JMenuItem ("Fill Plot");
   FillItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_F, ActionEvent.META_MASK));
   MoveItem = new JMenuItem ("Move");
   MoveItem.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_M, ActionEvent.META_MASK));

   // Puts the four scale items in one group, so only one of them shows as selected.
   ButtonGroup group = new ButtonGroup ();
   Scale50Item = new JRadioButtonMenuItem ("50%");
   group.add (Scale50Item);
   Scale100Item = new JRadioButtonMenuItem ("100%");
   group.add (Scale100Item);
   Scale200Item = new JRadioButtonMenuItem ("200%");
   group.add (Scale200Item);
   Scale400Item = new JRadioButtonMenuItem ("400%");
   group.add (Scale400Item);
   // Runs after all four scale items exist and before any listener is added, so it marks the item
   // for the current PlotData scale without entering actionPerformed and without saving input.
   setScaleItem ();
   Scale50Item.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_5, ActionEvent.META_MASK));
   Scale100Item.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_1, ActionEvent.META_MASK));
   Scale200Item.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_2, ActionEvent.META_MASK));
   Scale400Item.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_4, ActionEvent.META_MASK));

   AboutItem = new JMenuItem ("About");
   HelpImportExportItem = new JMenuItem ("Import/Export");
   HelpTextItem = new JMenuItem ("Text Formatting");
   HelpMoveItem = new JMenuItem ("View/Position/Move");

   // Every item shares this listener and actionPerformed tells them apart by identity, so a new
   // item needs both a registration here and a branch there.
   NewItem.addActionListener (this);
   ImportItem.addActionListener (this);
   ExportItem.addActionListener (this);
   SaveItem.addActionListener (this);
   CopyItem.addActionListener (this);
   PrintItem.addActionListener (this);
   ExitItem.addActionListener (this);
   GridItem.addActionListener (this);
   TitleItem.addActionListener (this);
   LegendItem.addActionListener (this);
   AxesItem.addActionListener (this);
   ViewItem.addActionListener (this);
   PositionItem.addActionListener (this);
   ObjectsItem.addActionListener (this);
   StyleItem.addActionListener (this);
   SizeItem.addActionListener (this);
   UndoItem.addActionListener (this);
   ReplotItem.addActionListener (this);
   FillItem.addActionListener (this);
   MoveItem.addActionListener (this);
   Scale50Item.addActionListener (this);
   Scale100Item.addActionListener (this);
   Scale200Item.addActionListener (this);
   Scale400Item.addActionListener (this);
   AboutItem.addActionListener (this);
   HelpImportExportItem.addActionListener (this);
   HelpTextItem.addActionListener (this);
   HelpMoveItem.addActionListener (this);

   FileMenu = new JMenu ("File");
   FileMenu.add (NewItem);
   FileMenu.add (ImportItem);
   FileMenu.add (ExportItem);
   FileMenu.addSeparator ();
   FileMenu.add (SaveItem);
   FileMenu.add (CopyItem);
   FileMenu.add (PrintItem);
   FileMenu.addSeparator ();
   FileMenu.add (ExitItem);
   FormatMenu = new JMenu ("Format");
   FormatMenu.add (GridItem);
   FormatMenu.add (TitleItem);
   FormatMenu.add (LegendItem);
   FormatMenu.addSeparator ();
   FormatMenu.add (AxesItem);
   FormatMenu.add (ViewItem);
   FormatMenu.add (PositionItem);
   FormatMenu.add (ObjectsItem);
   FormatMenu.addSeparator ();
   FormatMenu.add (StyleItem);
   FormatMenu.add (SizeItem);
   DrawMenu = new JMenu ("Draw");
   DrawMenu.add (UndoItem);
   DrawMenu.add (ReplotItem);
   DrawMenu.add (FillItem);
   DrawMenu.add (MoveItem);
   DrawMenu.addSeparator ();
   DrawMenu.add (Scale50Item);
   DrawMenu.add (Scale100Item);
   DrawMenu.add (Scale200Item);
   DrawMenu.add (Scale400Item);
   HelpMenu = new JMenu ("Help");
   HelpMenu.add (AboutItem);
   HelpMenu.add (HelpImportExportItem);
   HelpMenu.add (HelpTextItem);
   HelpMenu.add (HelpMoveItem);

   JMenuBar mb = new JMenuBar ();
   mb.add (FileMenu);
   mb.add (FormatMenu);
   mb.add (DrawMenu);
   mb.add (HelpMenu);

   f.setJMenuBar (mb);

   // The plot is built from PlotData state on each paint, which is why the handlers only change
   // data and then call f.repaint.
   p = new JPanel () {
      public void paint (Graphics g) {
         Graphics2D g2 = (Graphics2D) g;
         MakePlot make = new MakePlot ();
         make.create (g2, true);
         }
      };

   // Both scroll bars repaint the frame on every adjustment, so the plot is drawn again while
   // scrolling.
   JScrollPane scrollPane = new JScrollPane (p);
   scrollPane.getHorizontalScrollBar().addAdjustmentListener (hListener);
   scrollPane.getVerticalScrollBar().addAdjustmentListener (vListener);

   f.add (scrollPane);

   // The frame is shown first and then sized; for example, a 1920 by 1080 screen gives 960 by 540,
   // unless 400 / GOLDENRATIO is larger than 540.
   f.setLocation (150, 100);
   f.setVisible (true);

   Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize ();
   int width  = Math.max (screenSize.width / 2, 400);
   int height = Math.max (screenSize.height / 2, (int)(400.0 / GOLDENRATIO));
   f.setSize (width, height);

   }

   /**
    * Repaints the whole frame, not only the panel, when the horizontal scroll value changes.
    */
   AdjustmentListener hListener = new AdjustmentListener () {
      public void adjustmentValueChanged (AdjustmentEvent event) {
         f.repaint ();
         }
      };

   /**
    * Same repaint for the vertical scroll bar.
    */
   AdjustmentListener vListener = new AdjustmentListener () {
      public void adjustmentValueChanged (AdjustmentEvent event) {
         f.repaint ();
         }
      };

   /**
    * Compares the event source with each static item in turn; a source that matches no item does
    * nothing.
    */
   public void actionPerformed (ActionEvent event) {

      if (event.getSource() == ExitItem) {
         trace ("exit");
         if (doExit.exit (f)) System.exit (0);
         }
      else if (event.getSource() == NewItem) {
         trace ("new");
         doNew.showDialog (f);
         }
      else if (event.getSource() == ImportItem) {
         trace ("import");
         doImport.showDialog (f);
         }
      else if (event.getSource() == ExportItem) {
         trace ("export");
         doExport.showDialog (f);
         }
      else if (event.getSource() == SaveItem) {
         trace ("save");
         doSave.showDialog (f);
         }
      else if (event.getSource() == CopyItem) {
         trace ("copy");
         doCopy.putImage (f);
         }
      else if (event.getSource() == PrintItem) {
         trace ("print");
         doPrint.showDialog (f);
         }
      else if (event.getSource() == GridItem) {
         trace ("grid dialog");
         // Disables the File, Format and Draw menus before the grid window opens, so no other
         // command can start while it is shown; Help stays enabled.
         turnOffMenu ();
         GridWindow window = new GridWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == TitleItem) {
         trace ("title dialog");
         turnOffMenu ();
         TitleWindow window = new TitleWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == LegendItem) {
         trace ("legend dialog");
         turnOffMenu ();
         LegendWindow window = new LegendWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == AxesItem) {
         trace ("axes dialog");
         turnOffMenu ();
         AxesWindow window = new AxesWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == ViewItem) {
         trace ("view dialog");
         turnOffMenu ();
         ViewWindow window = new ViewWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == PositionItem) {
         trace ("position dialog");
         turnOffMenu ();
         PositionWindow window = new PositionWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == ObjectsItem) {
         trace ("objects dialog");
         turnOffMenu ();
         ObjectsWindow window = new ObjectsWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == StyleItem) {
         trace ("style dialog");
         turnOffMenu ();
         StyleWindow window = new StyleWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == SizeItem) {
         trace ("size&space dialog");
         turnOffMenu ();
         SizeWindow window = new SizeWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == UndoItem) {
         trace ("undo");
         // toggle between the current and the saved input
         if (PlotData.inputSaved == 2) {
            PlotData.swap_input_and_saved ();
            PlotData.inputSaved = 3;
            }
         else if (PlotData.inputSaved == 3) {
            PlotData.swap_input_and_saved ();
            PlotData.inputSaved = 2;
            }
         f.repaint ();
         }
      else if (event.getSource() == ReplotItem) {
         trace ("replot");
         f.repaint ();
         }
      else if (event.getSource() == FillItem) {
         trace ("fill plot");
         // Changes PlotData's view axis range through these four flags, then repaints with the new
         // range.
         PlotData.SetViewAxisRange (false, false, true, false);
         f.repaint ();
         }
      else if (event.getSource() == MoveItem) {
         trace ("move dialog");
         turnOffMenu ();
         MoveWindow window = new MoveWindow ();
         window.showWindow ();
         }
      else if (event.getSource() == Scale50Item) {
         // The current input goes to the saved slot and inputSaved becomes 2 before the scale
         // changes, so one Undo swaps back to the input from before the scale change; the trace
         // after the repaint records the new scale.
         PlotData.move_input_to_saved ();
         PlotData.inputSaved = 2;
         PlotData.input.plotscale.scale = 0.5;
         f.repaint ();
         trace ("scale= " + PlotData.input.plotscale.scale);
         }
      else if (event.getSource() == Scale100Item) {
         // Same save-then-set sequence as the 50% branch, with scale 1.0.
         PlotData.move_input_to_saved ();
         PlotData.inputSaved = 2;
         PlotData.input.plotscale.scale = 1.0;
         f.repaint ();
         trace ("scale= " + PlotData.input.plotscale.scale);
         }
      else if (event.getSource() == Scale200Item) {
         // Same save-then-set sequence, with scale 2.0.
         PlotData.move_input_to_saved ();
         PlotData.inputSaved = 2;
         PlotData.input.plotscale.scale = 2.0;
         f.repaint ();
         trace ("scale= " + PlotData.input.plotscale.scale);
         }
      else if (event.getSource() == Scale400Item) {
         // Same save-then-set sequence, with scale 4.0.
         PlotData.move_input_to_saved ();
         PlotData.inputSaved = 2;
         PlotData.input.plotscale.scale = 4.0;
         f.repaint ();
         trace ("scale= " + PlotData.input.plotscale.scale);
         }
      else if (event.getSource() == AboutItem) {
         trace ("about");
         // The About and Help items work in any state, because turnOffMenu leaves the Help menu
         // enabled.
         doAbout.showDialog (f);
         }
      else if (event.getSource() == HelpImportExportItem) {
         trace ("help import/export");
         doHelpImportExport.showNotes (f);
         }
      else if (event.getSource() == HelpTextItem) {
         trace ("help text formatting");
         doHelpText.showNotes (f);
         }
      else if (event.getSource() == HelpMoveItem) {
         trace ("help view/position/move");
         doHelpMove.showNotes (f);
         }
      }

   /**
    * Leaves HelpMenu enabled, so help notes stay reachable while a format or move window is open.
    */
   static void turnOffMenu () {
      FileMenu.setEnabled (false);
      FormatMenu.setEnabled (false);
      DrawMenu.setEnabled (false);
      }

   /**
    * Re-enables the three menus that turnOffMenu disabled; the shown code never calls it.
    */
   static void turnOnMenu () {
      FileMenu.setEnabled (true);
      FormatMenu.setEnabled (true);
      DrawMenu.setEnabled (true);
      }

   /**
    * Picks the radio item for the current scale, allowing 0.01 of slack: 0.5 selects 50%, 1.0
    * selects 100%, 1.5 selects 200% and 3.0 selects 400%; zero or negative scales select 50%.
    */
   static void setScaleItem () {

      if (PlotData.input.plotscale.scale <= 0.51)
         Scale50Item.setSelected (true);
      else if (PlotData.input.plotscale.scale <= 1.01)
         Scale100Item.setSelected (true);
      else if (PlotData.input.plotscale.scale <= 2.01)
         Scale200Item.setSelected (true);
      else
         Scale400Item.setSelected (true);

      }

   /**
    * The body is empty, so trace has no effect, although callers still build their argument
    * strings, such as the scale text.
    */
   static void trace (String s) {
      }

}
