/*
 * Plays one game against a computer fleet of one Bote and one Submarino, and checks the reply
 * string fazerJogada gives for a miss, a hit, a sinking and the shot that ends the game. Expected
 * replies are built from the ships' own squares, so the test holds wherever the game places them.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import model.navios.Bote;
import model.navios.Submarino;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

import View.Ui;

/** fazerJogada's answers to the player's shots against the computer's fleet. */
public class BatalhaNavalTest {

    @ClassRule
    public static final ExternalResource ranking = Ui.rankingGuardado();

    /**
     * Row and column of the ship's square i, each padded to two digits: row 3, column 7 gives
     * "0307".
     */
    static String quadrado(Navio navio, int i) {
        return String.format("%02d%02d", navio.getEmbarcacao(i).getLinha(), navio.getEmbarcacao(i).getColuna());
    }

    @Test
    public void codigosDosTirosDoJogador() {
        Bote bote = new Bote();
        Submarino submarino = new Submarino();
        ArrayList frota = new ArrayList();
        frota.add(bote);
        frota.add(submarino);
        BatalhaNaval jogo = new BatalhaNaval("Ana", 10, 10, frota, 2, null, null);

        int agua = 0;
        // Scans cells in row-major order until estaVazio reports one; for example, agua 23 is row
        // 2, column 3.
        while (!jogo.estaVazio(agua / 10, agua % 10, true)) {
            agua++;
        }
        assertEquals("0", jogo.fazerJogada(agua / 10, agua % 10, true));

        Quadrado q0 = submarino.getEmbarcacao(0), q1 = submarino.getEmbarcacao(1);
        assertEquals("1", jogo.fazerJogada(q0.getLinha(), q0.getColuna(), true));
        assertEquals("2Submarinow2" + submarino.getPosicaoNavio() + quadrado(submarino, 0) + quadrado(submarino, 1),
                jogo.fazerJogada(q1.getLinha(), q1.getColuna(), true));

        Quadrado b = bote.getEmbarcacao(0);
        assertEquals("3w1v" + quadrado(bote, 0), jogo.fazerJogada(b.getLinha(), b.getColuna(), true));
        assertTrue(jogo.EhFimJogo());
        // Once the game is over, even a shot on a ship square is expected to answer "0".
        assertEquals("0", jogo.fazerJogada(q0.getLinha(), q0.getColuna(), true));
    }
}
