package com.jalreto.game.gamelib.chronos;

/**
 * Additionne le temps compté entre chaque start() et stop(), dans l'unité de time().
 */
public abstract class Chronometre {
	long total, debut;
	boolean enMarche;

	public abstract long time();

	public void start() {
		if (!enMarche) {
			debut = time();
			enMarche = true;
		}
	}

	public void stop() {
		if (enMarche) {
			total += time() - debut;
			enMarche = false;
		}
	}

	public long getTime() {
		return enMarche ? total + time() - debut : total;
	}
}
