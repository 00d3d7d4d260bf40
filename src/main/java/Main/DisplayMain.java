/*
 * Builds an SWT window holding a two-tab folder and runs its event loop. setWindow must run first,
 * because it creates the display, shell and both tab composites, and the getters return null until
 * then. Callers fill the returned composites before windowOpen, which blocks until the window
 * closes.
 */
package Main;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class DisplayMain {
    private Display display;
    private Shell shell;
    private TabFolder tabMenu;
    private Composite sc1;
    private Composite sc2;
        
    public void setWindow() {
        display = new Display();
        shell = new Shell(display);
        shell.setSize(600 , 400);
        
        tabMenu = new TabFolder(shell, SWT.BORDER);
        TabItem htmlConverter = new TabItem(tabMenu,SWT.NONE);
        htmlConverter.setText("Html 변환하기");
        sc1 = new Composite(tabMenu, SWT.BORDER);

        sc1.setSize(600 , 400);
        htmlConverter.setControl(sc1);
        
        TabItem ftpUploader = new TabItem(tabMenu,SWT.NONE);
        ftpUploader.setText("HomePage 업로드");
        sc2 = new Composite(tabMenu, SWT.BORDER);
        sc2.setSize(600 , 400);
        ftpUploader.setControl(sc2);
        
        // The shell has no layout, so the tab folder gets an explicit size; without one it would
        // stay at zero size and show nothing.
        tabMenu.setSize(595 , 365);
    }
    
    public void windowOpen() {
        shell.open();
        // Sleeps whenever no event is pending; after the shell closes the display is disposed, so
        // no widget stays usable.
        while( !shell.isDisposed() ) {
              if( !display.readAndDispatch() ) display.sleep();
        }
        display.dispose();
    }
    
    public Composite returnCompositeHTML(){  
        return sc1;
    }
    
    public Composite returnCompositeFTP(){
        return sc2;
    }
    
    public Display returnDisplay() {
        return display;
    }
    
    public Shell returnShell() {
        return shell;
    }
}
