/*
 * Groups twelve settings objects and passes each whole-set operation on to all of them in one
 * fixed order. initialize resets every part to its defaults, and check corrects every part's
 * values. move copies every part between two sets, and swap exchanges them. setValue sends one
 * imported key to the part named in its path. writeparam writes every part's lines to one stream,
 * so it covers the whole set in a single pass.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;

class plotInput implements DrawConstants
{
 plotMenu      plotscale = new plotMenu();   // scaling information
 gridDialog    grid = new gridDialog();
 titleDialog   title = new titleDialog();
 legendDialog  legend = new legendDialog();
 /**
  * Both axes use the same axisDialog type; only writeparam tells them apart, because it is given
  * the "xAxis" or "yAxis" prefix.
  */
 axisDialog    xAxis = new axisDialog();
 axisDialog    yAxis = new axisDialog();
 positionDialog position = new positionDialog();
 objectsDialog objects = new objectsDialog();
 styleDialog   style = new styleDialog();
 spacingDialog spacing = new spacingDialog();
 sizeDialog    size = new sizeDialog();
 moveDialog    move = new moveDialog();

 plotInput()
 {
  // Runs after every part's constructor, so for plotMenu, positionDialog and sizeDialog it repeats
  // the reset their constructors already did.
  this.initialize();
 }

 void initialize()
 {
  plotscale.initialize();
  grid.initialize();
  title.initialize();
  legend.initialize();
  xAxis.initialize();
  yAxis.initialize();
  position.initialize();
  objects.initialize();
  style.initialize();
  spacing.initialize();
  size.initialize();
  move.initialize();
 }

 void check()
 {
  plotscale.check();
  grid.check();
  title.check();
  legend.check();
  xAxis.check();
  yAxis.check();
  position.check();
  objects.check();
  style.check();
  spacing.check();
  size.check();
  move.check();
 }

 static void move(plotInput dest, plotInput src)
 {
  // Each part copies field by field into the part dest already holds, so the two sets never end up
  // sharing a part object.
  plotMenu.move(dest.plotscale, src.plotscale);
  gridDialog.move(dest.grid, src.grid);
  titleDialog.move(dest.title, src.title);
  legendDialog.move(dest.legend, src.legend);
  axisDialog.move(dest.xAxis, src.xAxis);
  axisDialog.move(dest.yAxis, src.yAxis);
  positionDialog.move(dest.position, src.position);
  objectsDialog.move(dest.objects, src.objects);
  styleDialog.move(dest.style, src.style);
  spacingDialog.move(dest.spacing, src.spacing);
  sizeDialog.move(dest.size, src.size);
  moveDialog.move(dest.move, src.move);
 }

 static void swap(plotInput a, plotInput b)
 {
  // plotMenu.swap also calls MainWindow.setScaleItem(), so a swap has that effect on the window
  // and move does not.
  plotMenu.swap(a.plotscale, b.plotscale);
  gridDialog.swap(a.grid, b.grid);
  titleDialog.swap(a.title, b.title);
  legendDialog.swap(a.legend, b.legend);
  axisDialog.swap(a.xAxis, b.xAxis);
  axisDialog.swap(a.yAxis, b.yAxis);
  positionDialog.swap(a.position, b.position);
  objectsDialog.swap(a.objects, b.objects);
  styleDialog.swap(a.style, b.style);
  spacingDialog.swap(a.spacing, b.spacing);
  sizeDialog.swap(a.size, b.size);
  moveDialog.swap(a.move, b.move);
 }

 void setValue(JFrame frame, String path, String key, int idx, String val)
 {
  // Picks the first part whose lowercase name appears anywhere in path, so the order of these
  // tests decides any overlap, and passes key, idx and val on unchanged. A path containing none of
  // the names is silently ignored. Example: the path "position" reaches position.setValue and no
  // later test.
  if (   path.indexOf("plotscale") >= 0)
    plotscale.setValue(frame, key, idx, val);
  else if(path.indexOf("grid")     >= 0)
    grid.setValue(frame, key, idx, val);
  else if(path.indexOf("title")    >= 0)
    title.setValue(frame, key, idx, val);
  else if(path.indexOf("legend")   >= 0)
    legend.setValue(frame, key, idx, val);
  else if(path.indexOf("xaxis")    >= 0)
    xAxis.setValue(frame, key, idx, val);
  else if(path.indexOf("yaxis")    >= 0)
    yAxis.setValue(frame, key, idx, val);
  else if(path.indexOf("position") >= 0)
    position.setValue(frame, key, idx, val);
  else if(path.indexOf("objects")  >= 0)
    objects.setValue(frame, key, idx, val);
  else if(path.indexOf("style")    >= 0)
    style.setValue(frame, key, idx, val);
  else if(path.indexOf("spacing")  >= 0)
    spacing.setValue(frame, key, idx, val);
  else if(path.indexOf("size")     >= 0)
    size.setValue(frame, key, idx, val);
  else if(path.indexOf("move")     >= 0)
    move.setValue(frame, key, idx, val);
 }

 /**
  * Uses the same part order as the other methods; the two axes receive their prefix as an argument
  * because they share one class.
  */
 void writeparam(PrintWriter fout)
 {
  plotscale.writeparam(fout);
  grid.writeparam(fout);
  title.writeparam(fout);
  legend.writeparam(fout);
  xAxis.writeparam(fout, "xAxis");
  yAxis.writeparam(fout, "yAxis");
  position.writeparam(fout);
  objects.writeparam(fout);
  style.writeparam(fout);
  spacing.writeparam(fout);
  size.writeparam(fout);
  move.writeparam(fout);
 }
}
