/*
 * Holds the current physics world and a snapshot of its bodies and body count in static fields
 * that other classes read. createWorld and loadworld each read a world file and wrap the loaded
 * world in a GraphicsWorld. Both then refresh the body snapshot so it matches the new world.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;
import at.emini.physics2D.util.PhysicsFileReader;

public class WorldInfo {

	public static World world;
	public static Body body[];
	public static int BodyCount;
	GameMidlet gameMidlet;
	
	public static void  createWorld(String filename){
		
		world = new World();

		world.setDampingLateralFX(5);
		PhysicsFileReader pfr = new PhysicsFileReader(filename);
		 // This replaces the world built two lines above, so only the loaded world stays in use.
		 world = new GraphicsWorld(World.loadWorld(pfr));
		resetValue();
	}
	public static void resetworld(){
		 body = world.getBodies();
		 BodyCount = world.getBodyCount();
	}
	public static void  loadworld(String filename){
		world = new World();

		world.setDampingLateralFX(5);
		PhysicsFileReader pfr = new PhysicsFileReader(filename);
		 world = new GraphicsWorld(World.loadWorld(pfr));
		 resetValue();
	 System.out.print("loding down");
		 }
	
	/**
	 * Must run after any change to world, or readers keep the old body array and count.
	 */
	public static void resetValue(){
		 body = world.getBodies();
		 BodyCount = world.getBodyCount();
	}

	
}
