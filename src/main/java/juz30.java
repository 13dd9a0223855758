/*
 * Shows a list of chapter names with one icon per entry, and opens it behind a splash screen that
 * hands over to the list when it is dismissed. Choosing an entry builds a form holding an image
 * and the text of a resource file whose name comes from the chosen index. Help opens an alert with
 * the text of help.txt, Back returns from the form to the list, and Exit ends the MIDlet. The
 * list, its form and the help alert all send their commands to commandAction.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

//untuk ganti icon huruf hijau ganti img.png
public class juz30 extends MIDlet
implements CommandListener{
    private List list;
    private Command exitCommand;
    private Command cmBack;
    private Command cmHelp;
    private String[] menuItems;
    private Display display;
    private Alert response, help;
    String judul,sfile;
    Image im;

    public juz30(){
	 try{
	   im = Image.createImage("/new2.png");
	 }catch(Exception e){
    	    System.err.println("Msg: "+e.toString());
	 }

         
 // The List constructor pairs each icon with the string at the same index, so this array must stay
 // as long as menuItems. If "/new2.png" failed to load, every entry here is null and the list
 // shows text only.
 Image [] icon = {im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im, im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im,im}; 
	menuItems = new String[] {"Pengantar","An-Naas","Al-Falaq","Al-Ikhlas","Al-Masad","An-Nashr","Al-Kafirun","Al-Kautsar","Al-Ma'un","Quraisy","Al-Fiil","Al-Humazah","Al-'Ashr","At-Takatsur","Al-Qari'ah","Al-Adiyat","Az-Zalzalah","Al-Bayyinah","Al-Qadar","Al-'Alaq","At-Tin","Al-Insyirah","Ad-Dhuha","Al-Lail","Asy-Syams","Al-Balad","Al-Fajr","Al-Ghasiyah","Al-A'la","At-Thariq","Al-Buruuj","Al-Insyiqaq","Al-Muthafifin","Al-Infithaar","At-Takwiir","'Abasa","An-Naziaat","An-Naba"};
	list = new List("Tarjamah Al-Quran Juz 30",List.IMPLICIT, menuItems, icon);
	exitCommand = new Command("Exit", Command.EXIT, 1);
        cmBack  = new Command("Back", Command.BACK, 1);
        cmHelp  = new Command("Help", Command.BACK, 1);
        
        response = new Alert("Service Return", null, null,
        AlertType.INFO);
        response.setTimeout(Alert.FOREVER);

  
        try{
      	Image.createImage("/new.png");
    	}catch(Exception e){
      	    System.err.println("Msg: "+e.toString());
        }
        
      
                
	list.addCommand(exitCommand);
	list.addCommand(cmHelp);
	list.setCommandListener(this);
	display = Display.getDisplay(this);
    }

    protected void startApp()
	    throws MIDletStateChangeException{
            initMIDlet();
    }

    /**
     * The SplashScreen constructor makes itself current and shows the list once it is dismissed.
     * startApp also runs when a paused MIDlet resumes, so the splash plays again on each resume.
     */
    private void initMIDlet(){
        display = Display.getDisplay( this );
        // display splash screen object
        SplashScreen ss=new SplashScreen(display,list);
    }

    public void startApps(){
	    display.setCurrent(list);
    }

    public void pauseApp(){}

    /**
     * commandAction calls this itself before notifyDestroyed when Exit is chosen.
     */
    public void destroyApp(boolean unconditional){
        list = null;
        exitCommand = null;
        display = null;
    }

    public void commandAction(Command c, Displayable s){
	    // An IMPLICIT list sends SELECT_COMMAND when an entry is chosen.
	    if(s == list && c == List.SELECT_COMMAND){
	        Form aboutForm = new Form("Tarjamah:" +
								menuItems[list.getSelectedIndex()]);
	        aboutForm.addCommand(cmBack);
            aboutForm.addCommand(exitCommand);
            
        Image imm = null;
      aboutForm.setCommandListener(this);
                
      try{
      	imm = Image.createImage("/img.png");
    	}catch(Exception e){
      	    System.err.println("Msg: "+e.toString());
        }
      // If "/img.png" could not be loaded, imm is null and the ImageItem has no picture, but the
      // text below is still added.
      aboutForm.append(new ImageItem(null, imm,  ImageItem.LAYOUT_CENTER, null));
      
      // Index 0 ("Pengantar") maps to 115.txt, index 1 ("An-Naas") to 114.txt, and index 37
      // ("An-Naba") to 78.txt.
      int fileNumber = 115-list.getSelectedIndex();
      
      aboutForm.append(new StringItem("Tarjamah:" + menuItems[list.getSelectedIndex()] + "\n",
      ReadFileText(fileNumber+".txt")));
      Display.getDisplay(this).setCurrent(aboutForm);
      
		} else if(c == exitCommand){
			destroyApp(true);
			notifyDestroyed();

		} else if(c == cmBack){
		    Display.getDisplay(this).setCurrent(list);
		    
		} else if(c == cmHelp) {
		    help = new Alert("Panduan",
		    ReadFileText("help.txt"), null,AlertType.INFO);
		    help.setTimeout(Alert.FOREVER);
		    Display.getDisplay(this).setCurrent(help);
		}
    }
 
      /**
       * Each byte is cast straight to a char, so only single-byte text comes through as written,
       * and multi-byte UTF-8 characters turn into several chars. A missing resource leaves st
       * null, so read throws, the exception is caught, and the method returns null.
       */
      private String ReadFileText(String fileName) {
    
    // Gets the text file data from a file
    
    InputStream st = getClass().getResourceAsStream(fileName);
    try {
      
    	StringBuffer bdr = new StringBuffer();
      int i = 0;
      while ((i = st.read()) != -1) {
        bdr.append((char)i);
      }
      
      return bdr.toString();
      
    } catch (Exception ex) {
      System.out.println("Unable to create stream");
    } finally {
      try { st.close(); } catch (Exception ex) { }
    }
    return null;
  }

    private Image getPicture(String path){

        Image img = null;
        try {
          img = Image.createImage(path);
        } catch (Exception e) {
          System.err.println("Msg: "+e.toString());
        }
        return img;
        
        
    }

}
