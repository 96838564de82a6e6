/*
 * Runs the player's collision handling each time Collision() is called. First it scans every world
 * body and removes those with shape id 4 or 5 that touch the player, adding 50 or 100 to the
 * score. Shape id 5 also counts down GraphicsWorld.No_of_star, and when that count reaches zero it
 * sets Star.is_End_0f_Star. Then it reads the player's contact list and sets flags on Player and
 * GameCanvas. Only the first contact whose other body is non-null is acted on.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.Collision;
import at.emini.physics2D.Contact;

public class Collisi extends Collision {

	public void colisionwithStar() {
		Contact con;
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == 4) {
				con = Collision.detectCollision(Player.playerBody,
						WorldInfo.body[i]);
				if (con != null) {

					WorldInfo.world.removeBody(WorldInfo.body[i]);
					GameCanvas.score = GameCanvas.score + 50;

					WorldInfo.resetValue();
				}

			} else if (WorldInfo.body[i].shape().getId() == 5) {
				con = Collision.detectCollision(Player.playerBody,
						WorldInfo.body[i]);
				if (con != null) {
					WorldInfo.world.removeBody(WorldInfo.body[i]);
					GraphicsWorld.No_of_star--;
					GameCanvas.score += 100;
					if (GraphicsWorld.No_of_star == 0) {
						Star.is_End_0f_Star = true;
					}
					WorldInfo.resetValue();
				}
			}

		}

	}

	public void Collision() {

		Body target;
		Contact[] con;

		colisionwithStar();

		con = Player.playerBody.getContacts();
		if (con != null) {
			for (int i = 0; i < con.length; i++) {
				Contact contact = con[i];
				if (contact != null) {

					Body body1 = contact.body1();
					Body body2 = contact.body2();

					// If body1 has shape id 3, body2 becomes the target; otherwise body1 is the
					// target.
					if (body1.shape().getId() == 3) {
						target = body2;

					} else {
						target = body1;
					}
					if (target != null) {

						// Id 14 switches to the full-screen ad screen but does not return, so the
						// checks below still run for the same target.
						if (target.shape().getId() == 14) {
							GameCanvas.screen = GameCanvas.Full_Add_Screen;
							Player.is_player_tuch_W_Door = true;

						}

						if (target.shape().getId() == -1
								|| target.shape().getId() == 7
								|| target.shape().getId() == 8
								|| target.shape().getId() == 9
								|| target.shape().getId() == 12) {
							Player.isPlayer_Need_jump = true;

							return;

						} else if (target.shape().getId() == 6) {
							Player.playerBody.setInteracting(false);

							Player.iS_Player_Fall_in_Water = true;

							return;
						}

						else if (target.shape().getId() == 7
								|| target.shape().getId() == 8
								|| target.shape().getId() == 9) {
							Player.isPlayer_Need_jump = true;

							return;
						}
						// only the first contact with a body is handled
						return;

					}
				}
			}

		}

	}

}
