/*
 * Draws a block of credit and notice text that scrolls upward. A Swing Timer fires every second,
 * and actionPerformed only calls repaint. paintComponent draws the block at vertical offset iLinea
 * and then moves it 10 pixels up, wrapping back to 140 once it reaches -260. starPausa and
 * stopPausa start, restart or stop that timer.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public class Titulos extends JPanel implements ActionListener  { 
			Font newFont = null;	
			/**
			 * iLinea is the top offset for the next paint; iAviso is the offset of the notice
			 * paragraph, 170 below iLinea.
			 */
			private int iLinea,iAviso; 
			private Timer pasoTimer;		

	    public Titulos() {
			iLinea=140;
			iAviso=0;			
			starPausa();
		} 

        public void actionPerformed(ActionEvent e) {    	       		    		
    			repaint(); 
        } 
        //___________________________________________________________________

		public void starPausa() {
			if (pasoTimer == null) {
                    pasoTimer = new Timer(1000, this);
                    pasoTimer.start();
                }	else if (! pasoTimer.isRunning())
                    	     pasoTimer.restart();			
		}   
		
        //___________________________________________________________________
		public void stopPausa() {
			pasoTimer.stop();
		} 
         
        //___________________________________________________________________
                                
        protected void paintComponent(Graphics g) {			
					  g.setColor(SystemColor.control);
					  g.fillRect(0,0,getWidth(),getHeight());
					  					    
					  newFont = new Font("Helvetica",Font.BOLD, 18);
					  g.setFont(newFont);
					  g.setColor(Color.black); 
	  				  g.drawString("Créditos",60,iLinea);
	  				  g.drawLine(60,iLinea+5,135,iLinea+5);
	  				  
					  newFont = new Font("Times",Font.PLAIN, 9); 					  
					  g.setFont(newFont);					  
	 				  g.drawString("Juegos para Todos está programado por",10,iLinea+20);
	 				  g.setColor(Color.blue); 
	 				  g.drawString("Pedro Ejemplo Ficticio - 2003-2007",10,iLinea+30);	 				
	 				  				  
	 				  g.setColor(Color.gray); 
 					  g.draw3DRect(15,iLinea+35,180,2,false);
	  				  
	 				  newFont = new Font("Times",Font.PLAIN, 10);
					  g.setFont(newFont);
	 				  g.setColor(Color.red); 					  
	 				  g.drawString("http://autor.example/", 27,iLinea+50);
	 				  

	 				  newFont = new Font("Times",Font.BOLD, 10);
					  g.setFont(newFont);
	 				  g.drawString("e-mail: autor@correo.example", 15, iLinea+70);
	 				  g.setColor(Color.gray); 
 					  g.draw3DRect(15,iLinea+75,180,2,false);

					  newFont = new Font("Helvetica",Font.BOLD, 18);
					  g.setFont(newFont);
					  g.setColor(Color.black); 
	  				  g.drawString("Copyright",60,iLinea+100);
	  				  g.drawLine(60,iLinea+105,150,iLinea+105);

	  				  newFont = new Font("Times",Font.BOLD, 10);
					  g.setFont(newFont);
	 				  g.setColor(Color.gray); 
	 				  g.drawString("Ejemplo Software - 2003 ©",47,iLinea+130);
	 				  g.drawString("Juegos para Todos 2007 ©",30,iLinea+150);

	  				  newFont = new Font("Times",Font.PLAIN, 10);
					  g.setFont(newFont);
					  g.setColor(Color.black);
					  // The eight notice lines sit 10 pixels apart below iAviso, with a rule 75
					  // pixels below it.
					  iAviso=iLinea+170; 
				 	  g.drawString("Advertencia:   Este   programa   está",15,iAviso); 
				 	  g.drawString("protegido por las leyes de derecho de",15,iAviso+10);				 	 
				 	  g.drawString("autor y otros tratados internacionales.",15,iAviso+20); 
				 	  g.drawString("La  reproducción  o  distribución  no",15,iAviso+30); 
				 	  g.drawString("autorizadas  de  este  programa  o de",15,iAviso+40); 
				 	  g.drawString("cualquier parte del mismo,  puede dar",15,iAviso+50); 
				 	  g.drawString("lugar a  responsabilidades civiles  y",15,iAviso+60); 
				 	  g.drawString("criminales,  que  serán  perseguidas.",15,iAviso+70); 

				 	  g.setColor(Color.gray); 
 					  g.draw3DRect(15,iAviso+75,180,2,false);
 					  
 					iLinea=	iLinea-10;
					if (iLinea<=-260) iLinea=140;			  			 					
	 	} 
	 		
}
