/*
 * Holds shared static values: default canvas size, a touch flag, key codes, display strings, and a
 * helper that measures text width in the device's default font.
 */
package Class;

import javax.microedition.lcdui.Font;

public class Constants {

	// ----------------------------------------------------------------------------------------------------

	public static int CANVAS_WIDTH = 240;
	public static int CANVAS_HEIGHT = 320;
	public static  boolean isTouch = false;
	
	
	/**
	 * The same 240×320 defaults are held in separate fields, so changing CANVAS_WIDTH or
	 * CANVAS_HEIGHT leaves these untouched.
	 */
	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn = 320; 

	
	/**
	 * Arrow, select, soft and clear keys use negative key codes. The digit, letter, star and hash
	 * constants below hold character codes, so ONE_KEY equals 49.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	public static final int ZERO_KEY = '0';

	public static final int ONE_KEY = '1';
	public static final int TWO_KEY = '2';
	public static final int THREE_KEY = '3';
	public static final int FOUR_KEY = '4';
	public static final int FIVE_KEY = '5';
	public static final int SIX_KEY = '6';
	public static final int SEVEN_KEY = '7';
	public static final int EIGHT_KEY = '8';
	public static final int NINE_KEY = '9';
	public static final int Q_ZERO_KEY = 'm';
	public static final int Q_ONE_KEY = 'r';
	public static final int Q_TWO_KEY = 't';
	public static final int Q_THREE_KEY = 'y';
	public static final int Q_FOUR_KEY = 'f';
	public static final int Q_FIVE_KEY = 'g';
	public static final int Q_SIX_KEY = 'h';
	public static final int Q_SEVEN_KEY = 'v';
	public static final int Q_EIGHT_KEY = 'b';
	public static final int Q_NINE_KEY = 'n';
	public static final int ASTERIC_KEY = '*';
	public static final int HASH_KEY = '#';

	public static final int CLEAR_KEY = -8;

	public static final String ApplicationName = "Country Flags";
	
	public static final int CHARACTER_POSITION_ARRAY[] = { 0, 2, 32, 36, 40,
			44, 48, 52, 57, 61, 66, 69, 74, 76

	};

	public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}"
			+ "1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	
	

	/**
	 * Built once when the class is initialised, with ConfigValue.AppNAme placed before the game
	 * description. GameCanvas shows this text in its scrolling help field.
	 */
	public static final String help = new StringBuffer().append(" ").append(
			ConfigValue.AppNAme).append(
			" is a game where you have to open the door " +
			"by collecting all the gifts.Many interesting levels to play." +
			"You have to be very calculative.You will also get many of " +
			"the surprise objects in every level.." ).toString();
	
	public static final String disclamer = "Disclaime";
	public static String privacy_Policy_URL = "http://privacy.example/pp/pp.html";
	

	/**
	 * Returns the width in pixels of str in Font.getDefaultFont(), which may differ from the font
	 * currently set on a Graphics used to draw it.
	 */
	public static int getStringWidth(String str) {

		Font font = Font.getDefaultFont();
		return font.stringWidth(str);

	}
}
