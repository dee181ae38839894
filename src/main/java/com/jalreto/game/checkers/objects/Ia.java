/*
 * Picks one native move-search routine for the computer player and returns its integer result
 * unchanged. process() first turns the level into a coefficient, then branches on the long_dames
 * rule, the level, the prend_arriere and oblige_prendre rules, the player's colour and the board
 * width, in that order, and calls exactly one Ndk static method with the four bitboard longs, the
 * start coordinates, the int array and the coefficient. easyLongDames() and mediumLongDames() hold
 * the Easy and Medium branches of the long_dames case. The level is read once when the object is
 * built, while the rules flags and the board width are read again on every call. A width other
 * than 10, 8 or 6, or a level not in the switch, ends in a RuntimeException instead of a result.
 */
package com.jalreto.game.checkers.objects;

import android.os.SystemClock;

import com.jalreto.game.checkers.Ndk;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.LvlControler;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.gamelib.TwoTeamsE;

/**
 * IA Base
 */
public class Ia {

	/**
	 * Only the x field of this object is read, on every dispatch, and it must be 10, 8 or 6 at
	 * that moment or the branch throws. Because x is read at call time, a later change to this
	 * object's x is seen by the next call.
	 */
	DamesSize size = DamesSize.get();
	/**
	 * Three flags of this object are read per call: long_dames picks the LongDames or NoLongDames
	 * family, prend_arriere adds TakeRev to the native name when true, and oblige_prendre adds
	 * MustTake when true.
	 */
	Rules rules = Rules.get();
	/**
	 * The level is copied once, during construction, so a later reassignment of the lvl field held
	 * by LvlControler does not reach an existing instance; only a newly built Ia picks up the new
	 * level.
	 */
	Lvls lvl = LvlControler.get().lvl;
	/**
	 * Only ever compared with Black: any other value is routed to the White natives. A null colour
	 * makes the first equals call throw NullPointerException once a search is dispatched.
	 */
	TwoTeamsE ia_color;
	
	/**
	 * Field initializers run before this body, so size, rules and lvl are already fetched when the
	 * colour is stored; the constructor adds nothing else.
	 */
	public Ia(TwoTeamsE ia_color) {
		this.ia_color = ia_color;
	}
	
	/**
	 * Picks the native search for the Easy level, Beginner included, when rules.long_dames() is
	 * true. coef comes first here, but every native routine takes it last. white, black,
	 * damesWhite and damesBlack are handed on by position with no check, in the order process()
	 * uses. table is passed through to the native call unchanged, and the native result is
	 * returned as is.
	 */
	private int easyLongDames(int coef, long white, long black, long damesWhite, long damesBlack, int x, int y, int[] table ){
		// Every leaf of the nesting below either assigns a native result or throws, so this
		// starting 0 never reaches the return.
		int out = 0;
		
		// Rule flags are tested outermost, then colour, then width. Example: prend_arriere false,
		// oblige_prendre true, Black, x 8 leads to ia8BlackEasyMustTakeLongDames.
		if (rules.prend_arriere()) {
			if (rules.oblige_prendre()) {
				
				// Colour is decided by an equality test against Black alone; the else branch below
				// covers White and every other value.
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackEasyTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8BlackEasyTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackEasyTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								// A width such as 12 ends here. The exception has no message, so
								// the caller gets no move and no hint of which width failed.
								throw new RuntimeException();
							}
						}
					}
				}else{
					// White side of the TakeRev plus MustTake case, with the same 10, 8, 6 ladder
					// as the Black side.
					if(size.x== 10){
						out = Ndk.ia10WhiteEasyTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteEasyTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteEasyTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}
			} else {
				
				// prend_arriere true but oblige_prendre false: the names keep TakeRev and drop
				// MustTake.
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackEasyTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8BlackEasyTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackEasyTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}else{
					// Every White call here passes coef last, the same as the Black calls above.
					if(size.x== 10){
						out = Ndk.ia10WhiteEasyTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteEasyTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteEasyTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}
				
				
			}
		} else {
			
			
			// Without prend_arriere the names drop TakeRev; this half repeats the
			// colour-then-width order of the half above.
			if (rules.oblige_prendre()) {
				
				// Black with oblige_prendre only, for example x 10 leads to
				// ia10BlackEasyMustTakeLongDames.
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackEasyMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8BlackEasyMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackEasyMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}else{
					// White counterpart; any width other than the three listed still ends in an
					// exception.
					if(size.x== 10){
						out = Ndk.ia10WhiteEasyMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteEasyMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteEasyMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}
				
			} else {
							
				// Neither flag set: the plain Easy routines are used, one per colour and width.
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackEasyLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x==8){
							out = Ndk.ia8BlackEasyLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackEasyLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table, coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}else{
					// Last branch of this helper; White, neither rule flag, widths 10, 8 or 6.
					if(size.x== 10){
						out = Ndk.ia10WhiteEasyLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteEasyLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteEasyLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}

			}
		}
		
		// The value comes straight from the single native call that ran; nothing here checks or
		// changes it.
		return out;
	}
	
	
	

	/**
	 * Same decision tree as easyLongDames, but calling the Medium natives. process() reaches it
	 * only when long_dames is true and the level is Medium, so coef is 80 here. Parameters are
	 * positional and unchecked, and coef moves from first place here to last place in every native
	 * call.
	 */
	private int mediumLongDames(int coef, long white, long black, long damesWhite, long damesBlack, int x, int y, int[] table){
		// As in the Easy helper, each leaf below assigns or throws, so this 0 is never returned.
		int out = 0;
		
		// prend_arriere true selects names containing TakeRev; oblige_prendre inside then decides
		// whether MustTake is added.
		if(rules.prend_arriere()){
			if (rules.oblige_prendre()) {
				
				// Example: both flags true, Black, x 6 leads to
				// ia6BlackMediumTakeRevMustTakeLongDames.
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackMediumTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8BlackMediumTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackMediumTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								// An unsupported width throws with no message rather than falling
								// back to another board size.
								throw new RuntimeException();
							}
						}
					}
				}else{
					if(size.x== 10){
						out = Ndk.ia10WhiteMediumTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteMediumTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteMediumTakeRevMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}
				
			} else {
				
				// TakeRev without MustTake; the Black branch comes first, then White.
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackMediumTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8BlackMediumTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackMediumTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}else{
					// Widths are tested in the order 10, 8, 6; only an exact match calls a native.
					if(size.x== 10){
						out = Ndk.ia10WhiteMediumTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteMediumTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteMediumTakeRevLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}
			}
		}else{
			// No TakeRev: the remaining two variants are MustTake and plain.
			if (rules.oblige_prendre()) {
				
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackMediumMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8BlackMediumMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackMediumMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}else{
					// White with oblige_prendre only; example x 8 leads to
					// ia8WhiteMediumMustTakeLongDames.
					if(size.x== 10){
						out = Ndk.ia10WhiteMediumMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteMediumMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteMediumMustTakeLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}
				
			} else {
				
				// Neither flag set: the plain Medium long-dames routines.
				if(ia_color.equals(TwoTeamsE.Black)){
					if(size.x== 10){
						out = Ndk.ia10BlackMediumLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x==8){
							out = Ndk.ia8BlackMediumLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6BlackMediumLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table, coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}else{
					if(size.x== 10){
						out = Ndk.ia10WhiteMediumLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);	
					}else{
						if(size.x== 8){
							out = Ndk.ia8WhiteMediumLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
						}else{
							if(size.x==6){
								out = Ndk.ia6WhiteMediumLongDames( white, black,   damesWhite,  damesBlack,  x,   y, table,  coef);
							}else{
								throw new RuntimeException();
							}
						}
					}
				}			
			}			
		}
		
		// Passed back to process(), which returns it as is.
		return out;
	}
	
	
	/**
	 * Chargé de calculer les mouvements
	 */
	public int process(long white, long black,  long damesWhite, long damesBlack, int fromX, int fromY, int []ou ) {
		// There is no initializer, so Java's definite-assignment rule forces every path through
		// the switches below to assign out or throw; a new branch that does neither will not
		// compile.
		int out;
		
		// elapsedRealtime counts milliseconds since boot, deep sleep included. Taking the mark
		// before the coefficient is chosen means the span covers the whole dispatch and the native
		// search.
		long pComputerStart = SystemClock.elapsedRealtime( );
		
		int coef = 100; // Hardest
		
		// Level to coefficient: Beginner 40, Easy 60, Medium 80, Hard and Master 100. With no
		// default case, an unlisted level keeps 100 here, but the dispatch switches below throw
		// for it anyway.
		switch(lvl){
		case Beginner:
			coef = 40;
			break;
		case Easy:
			coef = 60;
			break;
		case Medium:
			coef = 80;
			break;
		case Hard:
			coef = 100;
			break;
		case Master:
			coef = 100;
			break;
		}
		
		
		// long_dames picks which of the two level switches runs; the native names end in LongDames
		// or NoLongDames to match.
		if (rules.long_dames()) {
			/*ON LONG DAMES*/
			switch(lvl){
			// No statements and no break: Beginner falls into the Easy case, so it uses the Easy
			// natives with coef 40 instead of 60, and that coefficient is the only difference
			// between the two levels.
			case Beginner:
				
			case Easy:
				// coef goes first to the helper, which moves it to last place in the native call.
				out = easyLongDames(coef, white, black,  damesWhite, damesBlack, fromX,  fromY,  ou );
				break;
				
			case Medium:
				// Medium in the long-dames family is handled entirely by the helper, with coef 80.
				out = mediumLongDames(coef ,  white,  black,    damesWhite,  damesBlack,  fromX,  fromY, ou);
				break;
				
			case Hard:
				
				// Hard is written out inline with the same tree as the helpers: rule flags, then
				// colour, then width, with coef 100.
				if(rules.prend_arriere()){
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								// Argument order for every native: white, black, damesWhite,
								// damesBlack, fromX, fromY, ou, coef; swapping two longs here
								// would not be caught by the compiler.
								out = Ndk.ia10BlackHardTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
									}else{
										// Widths other than 10, 8 and 6 throw here, before any
										// native is called.
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}else{

						// TakeRev without MustTake for Hard; example White, x 10 leads to
						// ia10WhiteHardTakeRevLongDames.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackHardTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}		
					
				}else{
					// No TakeRev: MustTake when oblige_prendre is true, otherwise the plain Hard
					// routine.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackHardMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					} else {
						// Plain Hard long-dames routines, used when neither rule flag is set.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackHardLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou, coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
					}
					
					
				}
				
				// Without this break, Hard would run into the Master branch and overwrite out with
				// a second search.
				break;
			// Master gets coef 100, the same as Hard, so the two levels differ here only in which
			// native routines they call.
			case Master:
				if(rules.prend_arriere()){
					// Example: both flags true, Black, x 8 leads to
					// ia8BlackMasterTakeRevMustTakeLongDames.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterTakeRevMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}else{

						// TakeRev only; the Black and White branches mirror each other width by
						// width.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterTakeRevLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}		
					
				}else{
					// Without TakeRev the choice is between the MustTake and plain Master
					// routines.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterMustTakeLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					} else {
						// Plain Master long-dames routines, neither rule flag set.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,  ou ,   coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
					}
					
					
				}
				
				break;
			default:
				// Any level value not named above ends here with a bare RuntimeException; adding a
				// level to Lvls needs a case in both dispatch switches and in the coefficient
				// switch.
				throw new RuntimeException();
			}
		} else {
			/*No LONG DAMES <=> DAME*/
			
			switch(lvl){
			// Beginner falls through to Easy again, so the NoLongDames Easy natives receive coef
			// 40. Unlike the long-dames side, Easy is written out inline here, so a routing change
			// for Easy must be made both here and in easyLongDames.
			case Beginner:
				
			case Easy:
				// Same nesting as the long-dames helpers, but every name ends in NoLongDames.
				if (rules.prend_arriere()) {
					if (rules.oblige_prendre()) {
						
						// Example: both flags true, Black, x 10 leads to
						// ia10BlackEasyTakeRevMustTakeNoLongDames.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackEasyTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackEasyTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackEasyTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteEasyTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteEasyTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteEasyTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}else{

						// TakeRev without MustTake, Easy level, Black first, then White.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackEasyTakeRevNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackEasyTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackEasyTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteEasyTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteEasyTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteEasyTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}		
					
				}else{
					// No TakeRev: MustTake variant when oblige_prendre holds, plain variant
					// otherwise.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackEasyMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackEasyMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackEasyMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteEasyMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteEasyMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteEasyMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					} else {
						// Plain Easy routines without long dames; an unsupported width still
						// throws.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackEasyNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackEasyNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackEasyNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteEasyNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteEasyNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteEasyNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
					}
					
					
				}
				
				
				// Required: without it Easy would fall into Medium and run a second search.
				break;
			// Medium without long dames is inline rather than in a helper, and its coef is 80.
			case Medium:
				
				if (rules.prend_arriere()) {
					// Example: both flags true, White, x 6 leads to
					// ia6WhiteMediumTakeRevMustTakeNoLongDames.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMediumTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMediumTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMediumTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMediumTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMediumTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMediumTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}else{

						// TakeRev only; the names differ from the branch above only by the missing
						// MustTake.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMediumTakeRevNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMediumTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMediumTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMediumTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMediumTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMediumTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}		
					
				}else{
					// No TakeRev for Medium: MustTake or plain, chosen by oblige_prendre.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMediumMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMediumMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMediumMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMediumMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMediumMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMediumMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					} else {
						// Plain Medium routines, neither rule flag set.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMediumNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMediumNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMediumNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMediumNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMediumNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMediumNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
					}
					
					
				}
				
				
				break;
			// Hard without long dames, coef 100.
			case Hard:
				
				// prend_arriere is tested before oblige_prendre, so the four variants come in the
				// order TakeRevMustTake, TakeRev, MustTake, plain.
				if (rules.prend_arriere()) {
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackHardTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}else{

						// Example: TakeRev only, Black, x 8 leads to
						// ia8BlackHardTakeRevNoLongDames.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackHardTakeRevNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}		
					
				}else{
					// Without TakeRev the names keep only MustTake, or neither flag.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackHardMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					} else {
						// Plain Hard routines without long dames.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackHardNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackHardNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackHardNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteHardNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteHardNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteHardNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
					}
					
					
				}
				
				// Keeps Hard from falling into the Master branch.
				break;
			// Master without long dames shares coef 100 with Hard; only the routine names differ.
			case Master:
				if (rules.prend_arriere()) {
					// Example: both flags true, White, x 10 leads to
					// ia10WhiteMasterTakeRevMustTakeNoLongDames.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterTakeRevMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}else{

						// TakeRev only, Master level; Black first, then White.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterTakeRevNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY,ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterTakeRevNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					}		
					
				}else{
					// No TakeRev: MustTake when oblige_prendre is true, otherwise plain.
					if (rules.oblige_prendre()) {
						
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterMustTakeNoLongDames( white, black,  damesWhite, damesBlack,  fromX,  fromY,ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterMustTakeNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
						
					} else {
						// Plain Master routines without long dames; the last branch of the tree.
						if(ia_color.equals(TwoTeamsE.Black)){
							if(size.x== 10){
								out = Ndk.ia10BlackMasterNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8BlackMasterNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6BlackMasterNoLongDames( white, black,  damesWhite, damesBlack, fromX,  fromY, ou, coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}else{
							if(size.x== 10){
								out = Ndk.ia10WhiteMasterNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);	
							}else{
								if(size.x== 8){
									out = Ndk.ia8WhiteMasterNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
								}else{
									if(size.x==6){
										out = Ndk.ia6WhiteMasterNoLongDames( white, black,  damesWhite, damesBlack, fromX, fromY, ou,  coef);
									}else{
										throw new RuntimeException();
									}
								}
							}
						}
					}
				}
				
				break;
			default:
				// Levels missing from this switch throw, just as in the long-dames switch.
				throw new RuntimeException();
			}
		}
		
		// Milliseconds of real time spent from the start mark through the native search, sleep
		// included.
		long pComputerElapsed = SystemClock.elapsedRealtime( ) - pComputerStart;
		
		// The native result is returned unchanged; the Java side reads neither it nor ou, so what
		// both hold is decided by the native routine that ran.
		return out;
	}



}
