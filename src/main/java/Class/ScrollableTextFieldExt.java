/*
 * Shows word-wrapped text in a fixed box with a vertical scrollbar, drawn at a set screen offset.
 * setWidthHeight must run before setText, because wrapping uses innerWidth and the scrollbar size
 * uses innerHeight. setText breaks the text into rows with getTextRows and resets the scroll.
 * scrollUp and scrollDown move the view in steps of 25 pixels, clamped to the text, and move the
 * scrollbar to match. paint shifts the Graphics origin, draws the rows shifted up by currentY, and
 * then undoes each shift, so the caller's origin is left unchanged.
 */
package Class;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {


	 static final String VOID_STRING = "";
	 static final char SPACE_CHAR = ' ';
	 static final int SCROLL_STEP = 25;
     public  int scrollbarWidth = 4, scrollbarHeight = 0;
     int scrollbarTop = 0;
     public  int scrollbarColor = 0xff;
     public  int borderWidth = 1, borderColor = 0x000000, bgColor = 0xffffff;
     public  Font textFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
     public  int textColor = 0x000000;
     int padding = 1, interline = 2;

     int width = 0, height = 0, innerWidth = 0, innerHeight = 0;
     int currentY = 0; // Текущий сдвиг текста
     int textHeight = 0;

     String[] textRows = null; // Массив строк

     public ScrollableTextFieldExt() {
   
     }

     // Установка размеров
     public void setWidthHeight(int width, int height) {
   	  this.width = width;
         this.height = height;
         // Example: width 100 with border 1, padding 1 and scrollbar 4 gives 100-2-2-4 = 92 pixels
         // for text.
         innerWidth = width - 2*borderWidth - 2*padding - scrollbarWidth;
         innerHeight = height - 2*borderWidth - 2*padding;
     }
     private int xCord,yCord;
     public void setXYCordinate(int xc,int yc)
     {
   	  this.xCord=xc;
   	  this.yCord=yc; 
     }

     // Рисовалка
     public void paint(Graphics g) {
   	  g.translate(xCord,yCord);
   	  g.setColor(0xED0202);
        g.setFont(textFont);

       
        // Сдвинем отрисовку на ширину границы и паддинг
        g.translate(borderWidth + padding, borderWidth + padding);
             
        // Отрисуем строки
        if (textRows != null) {
            for (int i = 0; i < textRows.length; i++) {
           	 // Rows are spaced by font height plus interline. Subtracting currentY slides them all
           	 // upward when the view is scrolled.
           	 g.drawString( textRows[i], 0, i*(textFont.getHeight() + interline) -currentY, Graphics.TOP|Graphics.LEFT  );          	

            }
        }
                         
        // Рисуем скроллбар
        if (scrollbarHeight < height-15) {
            g.setColor(scrollbarColor);
            g.fillRect(innerWidth, scrollbarTop, scrollbarWidth, scrollbarHeight);
        }
              
        // Сдвинем отрисовку обратно
        g.translate(-(borderWidth + padding), -(borderWidth + padding) );

        g.translate(-xCord,-yCord);
     }
          
     // Делаем скроллинг вниз
     public void scrollDown() {
         scroll(SCROLL_STEP);
     }
     
     // Делаем скроллинг вверх
     public void scrollUp() {
         scroll(-SCROLL_STEP);
     }
     
     // Делаем скроллинг на нужное количество пикселов
     private void scroll(int yStep) {
         currentY += yStep;

         // Проверяем лимиты
         if (currentY < 0) {
             currentY = 0;
         } else if (currentY > textHeight-innerHeight) {
             currentY = Math.max(0, textHeight - innerHeight);
         }

         // Пересчитаем положение скроллбара
         scrollbarTop = innerHeight * currentY / textHeight;
     }

    
     // Установить текст для отображения

     public void setText(String text) {
     	System.out.println("setText "+ text);
         textRows = getTextRows(text.trim(), textFont, innerWidth);
         textHeight = textRows.length * (interline + textFont.getHeight());
         // Пересчитываем высоту скроллбара
         scrollbarHeight = Math.min(innerHeight, innerHeight * innerHeight/textHeight);
         scrollbarTop = 0;
         currentY = 0;
         
     }

 
     /**
      * Splits text at each space into tokens and packs them greedily into rows no wider than
      * width, measured with the given font. A "!" right after a space ends the current row with
      * the preceding token, so "Hello !World" gives the rows "Hello" and "World".
      */
     public static String[] getTextRows(String text, Font font, int width) {

         char spaceChar = 0x20;
         
         String  ispaceChar = "";

         String temp = "!";
         
         Vector rowsVector = new Vector();
         StringBuffer currentRowText = new StringBuffer();
         int prevIndex = 0;
         int currIndex = text.indexOf( spaceChar );
         
         if (currIndex == -1) {
         	currIndex = text.length();
         }
         
         int rowWidth = 0;
         int tokenWidth = 0;
         int whitespaceWidth = font.stringWidth( " " );

         String currentToken = null;
         
         while ( currIndex != -1 ) {
         	currentToken = text.substring( prevIndex, currIndex );
         	
         	// The character right after the space is checked for the break marker only when at
         	// least three more characters follow. Otherwise the value from the previous token is
         	// kept.
         	if ( currIndex < text.length() - 3 ) {
         		ispaceChar = text.substring( currIndex+1, currIndex+2 );
         	}
         	
         	ispaceChar.trim();
         	
         	
         	tokenWidth = font.stringWidth( currentToken );
         	rowWidth += tokenWidth;
         	
         	if ( currentRowText.length() > 0 ) {
         		rowWidth += whitespaceWidth;
         	}
         	
         	
         	// A token alone on an empty row is kept even if it is wider than width, so an overlong
         	// word gets a row of its own.
         	if ( ( currentRowText.length() > 0 && rowWidth > width ) || temp.equalsIgnoreCase(ispaceChar)) {
         		// The row is full, or the next word starts with "!" and forces a line break
         		if (temp.equalsIgnoreCase(ispaceChar) ) currentRowText.append( currentToken );
         		rowsVector.addElement( currentRowText.toString() );
        
         		currentRowText.setLength( 0 );
         		if (temp.equalsIgnoreCase(ispaceChar)==false) currentRowText.append( currentToken );
         		// The new row starts with the width of the token that moved to it.
         		rowWidth = tokenWidth;
         		
         	} else {
         		if ( currentRowText.length() > 0 ) {
         			currentRowText.append( spaceChar );
         		}
         		currentRowText.append( currentToken );
         	}
         	
         	//Check to see if it's the end of whole text.
         	if ( currIndex == text.length() ) {
         		break;
         	}
         	
         	// Skip the "!" marker after a forced line break
         	if (temp.equalsIgnoreCase(ispaceChar))  prevIndex = currIndex + 2;
         	else  prevIndex = currIndex + 1;
         	currIndex = text.indexOf( spaceChar, prevIndex );
         	
         	if ( currIndex == -1 ) {
         		currIndex = text.length();
         	}
         }
         
         // The last partly filled row is flushed here. Empty text yields no rows.
         if ( currentRowText.length() > 0 ) {
         	rowsVector.addElement( currentRowText.toString() );
         }
         
         String[] rowsArray = new String[rowsVector.size()];
         rowsVector.copyInto( rowsArray );
         return rowsArray;
         
     }
     
}
