package com.soltemex.mobileapps.funforkids.framework;

/**
 * One state of the game. The render loop calls update and then present with the seconds elapsed
 * since the render view's start time; the host calls pause, resume and dispose as the screen or
 * the activity changes.
 */
public abstract class Screen
{
	protected final Game game;

	public Screen(Game game)
	{
		this.game = game;
	}

	/**
	 * update and present get the same deltaTime within one pass of the loop.
	 */
	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
