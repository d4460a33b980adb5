/*
 * Stores the view orientation as two axis codes (1 to 6, looked up in AXPOS and SNPOS) and yaw,
 * pitch and roll in degrees, and keeps the 3x3 matrix CVB consistent with them. Data flows both
 * ways. initialize, check and setValue treat the angles as the source and rebuild CVB through
 * RotMatrixFromAngles. ChangeOrientation instead turns CVB directly and then recovers the angles
 * through RotAnglesFromMatrix. CVB is a yaw-pitch-roll rotation RCF applied after an axis matrix
 * RFB chosen by the codes. Only the codes and angles are written out, and setValue rebuilds CVB
 * when they are read back.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class positionDialog implements DrawConstants
{
 int    axisUp;
 int    axisRight;
 double yaw;
 double pitch;
 double roll;
 /**
  * Allocated once in the constructor; move and swap change its elements and never replace the
  * array.
  */
 double[][] CVB;  // rotation matrix from board frame to camera frame

 positionDialog()
 {
  this.CVB = new double[3][3];
  this.initialize();
 }

 void initialize()
 {
  this.axisUp    = 6;
  this.axisRight = 1;
  this.yaw       = 0;
  this.pitch     = 0;   
  this.roll      = 0;
  this.RotMatrixFromAngles();
 }

 void check()
 {
  double y,p,r;

  // RotMatrixFromAngles clamps the codes itself, so clamping them here needs no CVB rebuild unless
  // axisRight is replaced below.
  if(this.axisUp < 1)
   this.axisUp = 1;
  if(this.axisUp > 6)
   this.axisUp = 6;
  if(this.axisRight < 1)
   this.axisRight = 1;
  if(this.axisRight > 6)
   this.axisRight = 6;
  // Up and right must lie on different axes, else RFB rows 0 and 1 would be parallel and their
  // cross product in row 2 all zero; right falls back to DEFAXPOS for the chosen up, and CVB is
  // rebuilt for it.
  if(AXPOS[this.axisRight-1] == AXPOS[this.axisUp-1])
  {
   this.axisRight = DEFAXPOS[this.axisUp-1];
   this.RotMatrixFromAngles();
  }

  // Saved to see whether clamping changed an angle; CVB is rebuilt again in that case.
  y = this.yaw;
  p = this.pitch;
  r = this.roll;
  if(this.yaw > 180.0)
  {
   this.yaw = 180.0;
  }
  if(this.yaw < -180.0)
  {
   this.yaw = -180.0;
  }
  if(this.pitch > 90.0)
  {
   this.pitch = 90.0;
  }
  if(this.pitch < -90.0)
  {
   this.pitch = -90.0;
  }
  if(this.roll > 180.0)
  {
   this.roll = 180.0;
  }
  if(this.roll < -180.0)
  {
   this.roll = -180.0;
  }
  if(this.yaw != y || this.pitch != p || this.roll != r)
    this.RotMatrixFromAngles();
 }

 static void move(positionDialog dest, positionDialog src)
 {
  dest.axisUp    = src.axisUp;
  dest.axisRight = src.axisRight;
  dest.yaw       = src.yaw;
  dest.pitch     = src.pitch;
  dest.roll      = src.roll;
  // Copies into the array dest already owns, so the two objects never share one CVB.
  for(int i=0; i<3; i++)
   for(int j=0; j<3; j++)
    dest.CVB[i][j] = src.CVB[i][j];
 }

 static void swap(positionDialog a, positionDialog b)
 {
  int    itemp;
  double dtemp;

  itemp         = a.axisUp;
  a.axisUp      = b.axisUp;
  b.axisUp      = itemp;
  itemp         = a.axisRight;
  a.axisRight   = b.axisRight;
  b.axisRight   = itemp;
  dtemp         = a.yaw;
  a.yaw         = b.yaw;
  b.yaw         = dtemp;
  dtemp         = a.pitch;
  a.pitch       = b.pitch;
  b.pitch       = dtemp;
  dtemp         = a.roll;
  a.roll        = b.roll;
  b.roll        = dtemp;
  // Exchanges element values, so each object keeps its own array.
  for(int i=0; i<3; i++)
   for(int j=0; j<3; j++)
   {
    dtemp = a.CVB[i][j];
    a.CVB[i][j] = b.CVB[i][j];
    b.CVB[i][j] = dtemp;
   }
 }

 void setValue(JFrame frame, String key, int idx, String val)
 {
  String errString = "Error parsing text to number";

  // The two axis keys form an else-if pair, while yaw, pitch and roll are each tested separately.
  // A failed parse shows a message and leaves that field as it was.
  if(key.indexOf("axisup") >= 0)
  {
   try
   {
    this.axisUp = Integer.parseInt(val);
   }
   catch(NumberFormatException e)
   {
    JOptionPane.showMessageDialog(frame, errString, "Import positionDialog",
                    JOptionPane.PLAIN_MESSAGE);
   }
  }
  else if(key.indexOf("axisright") >= 0)
  {
   try
   {
    this.axisRight = Integer.parseInt(val);
   }
   catch(NumberFormatException e)
   {
    JOptionPane.showMessageDialog(frame, errString, "Import positionDialog",
                    JOptionPane.PLAIN_MESSAGE);
   }
  }
  if(key.indexOf("yaw") >= 0)
  {
   try
   {
    this.yaw = Double.parseDouble(val);
   }
   catch(NumberFormatException e)
   {
    JOptionPane.showMessageDialog(frame, errString, "Import positionDialog",
                    JOptionPane.PLAIN_MESSAGE);
   }
  }
  if(key.indexOf("pitch") >= 0)
  {
   try
   {
    this.pitch = Double.parseDouble(val);
   }
   catch(NumberFormatException e)
   {
    JOptionPane.showMessageDialog(frame, errString, "Import positionDialog",
                    JOptionPane.PLAIN_MESSAGE);
   }
  }
  if(key.indexOf("roll") >= 0)
  {
   try
   {
    this.roll = Double.parseDouble(val);
   }
   catch(NumberFormatException e)
   {
    JOptionPane.showMessageDialog(frame, errString, "Import positionDialog",
                    JOptionPane.PLAIN_MESSAGE);
   }
  }
  // Runs after every call, even when no key matched or the parse failed, so CVB always reflects
  // the stored codes and angles. Angles are not range-checked here; check does that.
  this.RotMatrixFromAngles();
 }

 /**
  * CVB is not written, because setValue recomputes it from these five values.
  */
 void writeparam(PrintWriter fout)
 {
  fout.println("position.axisUp = "+this.axisUp);
  fout.println("position.axisRight = "+this.axisRight);
  fout.println("position.yaw = "+this.yaw);
  fout.println("position.pitch = "+this.pitch);
  fout.println("position.roll = "+this.roll);
 }

 /**
  * Row 0 of RFB holds SNPOS[R] in column AXPOS[R]-1 for the right axis, and row 1 holds SNPOS[U]
  * in column AXPOS[U]-1 for the up axis. Row 2 is their cross product. RCF, built from the three
  * angles, is then multiplied onto RFB. With all angles zero RCF is the identity, so CVB equals
  * RFB. Codes outside 1 to 6 are clamped only in the local copies.
  */
 void RotMatrixFromAngles()
 {
  double[][] RFB = new double[3][3];  // rotation matrix from board frame to frame
  double[][] RCF = new double[3][3];  // rotation matrix from frame to camera frame
  int U, R;
  double yaw, pitch, roll;

  U = this.axisUp;
  U = Math.max(1, Math.min(6, U));
  U--;
  R = this.axisRight;
  R = Math.max(1, Math.min(6, R));
  R--;

  RFB[0][0] = 0.0;
  RFB[0][1] = 0.0;
  RFB[0][2] = 0.0;
  RFB[0][AXPOS[R]-1] = SNPOS[R];
  RFB[1][0] = 0.0;
  RFB[1][1] = 0.0;
  RFB[1][2] = 0.0;
  RFB[1][AXPOS[U]-1] = SNPOS[U];
  // The cross product sets the third row entirely from the first two, so only the up and right
  // codes choose RFB.
  RFB[2][0] = RFB[0][1]*RFB[1][2] - RFB[0][2]*RFB[1][1];
  RFB[2][1] = RFB[0][2]*RFB[1][0] - RFB[0][0]*RFB[1][2];
  RFB[2][2] = RFB[0][0]*RFB[1][1] - RFB[0][1]*RFB[1][0];

  // degrees to radians
  yaw   = this.yaw*0.017453292519943295;
  pitch = this.pitch*0.017453292519943295;
  roll  = this.roll*0.017453292519943295;

  double cos_y = Math.cos(yaw);
  double sin_y = Math.sin(yaw);
  double cos_p = Math.cos(pitch);
  double sin_p = Math.sin(pitch);
  double cos_r = Math.cos(roll);
  double sin_r = Math.sin(roll);

  // Row 2 column 1 is -sin(pitch), and rows 0 and 1 of column 1 are sin(roll)cos(pitch) and
  // cos(roll)cos(pitch). RotAnglesFromMatrix reads the angles back from exactly these entries.
  RCF[0][0] =  cos_r*cos_y + sin_r*sin_p*sin_y;
  RCF[0][1] =  sin_r*cos_p;
  RCF[0][2] = -cos_r*sin_y + sin_r*sin_p*cos_y;
  RCF[1][0] = -sin_r*cos_y + cos_r*sin_p*sin_y;
  RCF[1][1] =  cos_r*cos_p;
  RCF[1][2] =  sin_r*sin_y + cos_r*sin_p*cos_y;
  RCF[2][0] =  cos_p*sin_y;
  RCF[2][1] = -sin_p;
  RCF[2][2] =  cos_p*cos_y;

//  RCF . RFB
  CVB[0][0] = RCF[0][0]*RFB[0][0] + RCF[0][1]*RFB[1][0] + RCF[0][2]*RFB[2][0];
  CVB[0][1] = RCF[0][0]*RFB[0][1] + RCF[0][1]*RFB[1][1] + RCF[0][2]*RFB[2][1];
  CVB[0][2] = RCF[0][0]*RFB[0][2] + RCF[0][1]*RFB[1][2] + RCF[0][2]*RFB[2][2];

  CVB[1][0] = RCF[1][0]*RFB[0][0] + RCF[1][1]*RFB[1][0] + RCF[1][2]*RFB[2][0];
  CVB[1][1] = RCF[1][0]*RFB[0][1] + RCF[1][1]*RFB[1][1] + RCF[1][2]*RFB[2][1];
  CVB[1][2] = RCF[1][0]*RFB[0][2] + RCF[1][1]*RFB[1][2] + RCF[1][2]*RFB[2][2];

  CVB[2][0] = RCF[2][0]*RFB[0][0] + RCF[2][1]*RFB[1][0] + RCF[2][2]*RFB[2][0];
  CVB[2][1] = RCF[2][0]*RFB[0][1] + RCF[2][1]*RFB[1][1] + RCF[2][2]*RFB[2][1];
  CVB[2][2] = RCF[2][0]*RFB[0][2] + RCF[2][1]*RFB[1][2] + RCF[2][2]*RFB[2][2];

 }

 /**
  * Reverses RotMatrixFromAngles. It multiplies CVB by the transpose of RFB, which undoes RFB when
  * RFB is a rotation, leaving RCF. It then reads yaw, pitch and roll from RCF and clamps them to
  * their ranges.
  */
 void RotAnglesFromMatrix()
 {
  double[][] RFB = new double[3][3];  // rotation matrix from board frame to frame
  double[][] RCF = new double[3][3];  // rotation matrix from frame to camera frame
  int U, R;
  double yaw, pitch, roll;
 
  U = this.axisUp;
  U = Math.max(1, Math.min(6, U));
  U--;
  R = this.axisRight;
  R = Math.max(1, Math.min(6, R));
  R--;

  RFB[0][0] = 0.0;
  RFB[0][1] = 0.0;
  RFB[0][2] = 0.0;
  RFB[0][AXPOS[R]-1] = SNPOS[R];
  RFB[1][0] = 0.0;
  RFB[1][1] = 0.0;
  RFB[1][2] = 0.0;
  RFB[1][AXPOS[U]-1] = SNPOS[U];
  RFB[2][0] = RFB[0][1]*RFB[1][2] - RFB[0][2]*RFB[1][1];
  RFB[2][1] = RFB[0][2]*RFB[1][0] - RFB[0][0]*RFB[1][2];
  RFB[2][2] = RFB[0][0]*RFB[1][1] - RFB[0][1]*RFB[1][0];

//  CVB . Transpose[RFB]
  RCF[0][0] = CVB[0][0]*RFB[0][0] + CVB[0][1]*RFB[0][1] + CVB[0][2]*RFB[0][2];
  RCF[0][1] = CVB[0][0]*RFB[1][0] + CVB[0][1]*RFB[1][1] + CVB[0][2]*RFB[1][2];
  RCF[0][2] = CVB[0][0]*RFB[2][0] + CVB[0][1]*RFB[2][1] + CVB[0][2]*RFB[2][2];

  RCF[1][0] = CVB[1][0]*RFB[0][0] + CVB[1][1]*RFB[0][1] + CVB[1][2]*RFB[0][2];
  RCF[1][1] = CVB[1][0]*RFB[1][0] + CVB[1][1]*RFB[1][1] + CVB[1][2]*RFB[1][2];
  RCF[1][2] = CVB[1][0]*RFB[2][0] + CVB[1][1]*RFB[2][1] + CVB[1][2]*RFB[2][2];

  RCF[2][0] = CVB[2][0]*RFB[0][0] + CVB[2][1]*RFB[0][1] + CVB[2][2]*RFB[0][2];
  RCF[2][1] = CVB[2][0]*RFB[1][0] + CVB[2][1]*RFB[1][1] + CVB[2][2]*RFB[1][2];
  RCF[2][2] = CVB[2][0]*RFB[2][0] + CVB[2][1]*RFB[2][1] + CVB[2][2]*RFB[2][2];

 // compute yaw, pitch and roll (in degrees) from RCF

  if((RCF[0][1] == 0 && RCF[1][1] == 0) ||
     (RCF[2][0] == 0 && RCF[2][2] == 0) || Math.abs(RCF[2][1]) >= 1.0)
  {
   if(RCF[2][1] <= 0.0)
    pitch = 90.0;
   else
    pitch = -90.0;
   roll = 0.0;
   yaw = Math.max(-180.0, Math.min(180.0, Math.atan2(-RCF[0][2],RCF[0][0])*57.29577951308232));
  }
  else
  {
   // Since RCF[2][1] = -sin(pitch), asin of its negative gives pitch in -90..90. Yaw comes from
   // cos(pitch)sin(yaw) and cos(pitch)cos(yaw), and roll likewise from column 1. In this branch
   // cos(pitch) is positive, so it cancels inside atan2.
   pitch = Math.asin(-Math.max(-1.0, Math.min(1.0, RCF[2][1])))*57.29577951308232;
   yaw   = Math.atan2(RCF[2][0], RCF[2][2])*57.29577951308232;
   roll  = Math.atan2(RCF[0][1], RCF[1][1])*57.29577951308232;
   yaw   = Math.max(-180.0, Math.min(180.0, yaw));
   pitch = Math.max(-90.0,  Math.min(90.0,  pitch));
   roll  = Math.max(-180.0, Math.min(180.0, roll));
  }
  this.yaw   = yaw;
  this.pitch = pitch;
  this.roll  = roll;

 }

 /**
  * Turns the orientation by deg degrees about one camera axis by left-multiplying CVB with a plane
  * rotation. An |axis| of 1 mixes rows 1 and 2, 2 mixes rows 0 and 2, and any other value mixes
  * rows 0 and 1; a negative axis reverses the turn. Example: axis 3 with deg 90 gives cost 0 and
  * sint 1, so the new row 0 is the old row 1 and the new row 1 is minus the old row 0.
  */
 void ChangeOrientation(int axis, double deg)
 {
  double[][] Rot = new double[3][3];
  double theta;
  double cost, sint;

  theta = deg*0.017453292519943295;
  if(axis < 0)
   theta = -theta;
  cost = Math.cos(theta);
  sint = Math.sin(theta);
  if(Math.abs(axis) == 1)
  {
   // The old rows are saved first because each new row is built from both old rows.
   Rot[1][0] = CVB[1][0];
   Rot[1][1] = CVB[1][1];
   Rot[1][2] = CVB[1][2];
   Rot[2][0] = CVB[2][0];
   Rot[2][1] = CVB[2][1];
   Rot[2][2] = CVB[2][2];
   CVB[1][0] =  cost*Rot[1][0] + sint*Rot[2][0];
   CVB[1][1] =  cost*Rot[1][1] + sint*Rot[2][1];
   CVB[1][2] =  cost*Rot[1][2] + sint*Rot[2][2];
   CVB[2][0] = -sint*Rot[1][0] + cost*Rot[2][0];
   CVB[2][1] = -sint*Rot[1][1] + cost*Rot[2][1];
   CVB[2][2] = -sint*Rot[1][2] + cost*Rot[2][2];
  }
  else if(Math.abs(axis) == 2)
  {
   Rot[0][0] = CVB[0][0];
   Rot[0][1] = CVB[0][1];
   Rot[0][2] = CVB[0][2];
   Rot[2][0] = CVB[2][0];
   Rot[2][1] = CVB[2][1];
   Rot[2][2] = CVB[2][2];
   // Here the sign of sint on the mixed-in row is the reverse of the other two cases.
   CVB[0][0] =  cost*Rot[0][0] - sint*Rot[2][0];
   CVB[0][1] =  cost*Rot[0][1] - sint*Rot[2][1];
   CVB[0][2] =  cost*Rot[0][2] - sint*Rot[2][2];
   CVB[2][0] =  sint*Rot[0][0] + cost*Rot[2][0];
   CVB[2][1] =  sint*Rot[0][1] + cost*Rot[2][1];
   CVB[2][2] =  sint*Rot[0][2] + cost*Rot[2][2];
  }
  else
  {
   Rot[0][0] = CVB[0][0];
   Rot[0][1] = CVB[0][1];
   Rot[0][2] = CVB[0][2];
   Rot[1][0] = CVB[1][0];
   Rot[1][1] = CVB[1][1];
   Rot[1][2] = CVB[1][2];
   CVB[0][0] =  cost*Rot[0][0] + sint*Rot[1][0];
   CVB[0][1] =  cost*Rot[0][1] + sint*Rot[1][1];
   CVB[0][2] =  cost*Rot[0][2] + sint*Rot[1][2];
   CVB[1][0] = -sint*Rot[0][0] + cost*Rot[1][0];
   CVB[1][1] = -sint*Rot[0][1] + cost*Rot[1][1];
   CVB[1][2] = -sint*Rot[0][2] + cost*Rot[1][2];
  }
  this.RotAnglesFromMatrix();  // update yaw, pitch and roll
 }

}
