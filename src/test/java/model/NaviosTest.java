/*
 * Checks where setPosicao accepts a ship on a 10 x 10 board, first against the board edges for
 * each ship type and then against a square another ship already holds. Both tests share one
 * BatalhaNaval built before the class. The occupancy test clears the board in a finally block, so
 * the shared game is left empty whichever test runs first.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.navios.Atirador;
import model.navios.Bote;
import model.navios.Crusador;
import model.navios.PortaAvioes;
import model.navios.Submarino;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

import View.Ui;

/** setPosicao on a 10 x 10 board: the anchors each ship accepts, and occupied squares. */
public class NaviosTest {

    static BatalhaNaval jogo;

    @ClassRule
    public static final ExternalResource ranking = Ui.rankingGuardado();

    @BeforeClass
    public static void abrir() {
        jogo = new BatalhaNaval("Ana", 10, 10, 5, null, null);
    }

    /** The lowest and highest anchor accepted on the ship's axis; one past either is refused. */
    static void limites(Navio navio, int menor, int maior) {
        for (boolean vertical : new boolean[] { true, false }) {
            // Starts one below menor, clamped at 0, and stops one above maior, so each refused
            // edge is tried. Crusador, with 1 and 8, tries anchors 0 to 9 and expects 0 and 9
            // refused.
            for (int ancora = Math.max(menor - 1, 0); ancora <= maior + 1; ancora++) {
                int lin = vertical ? ancora : 5, col = vertical ? 5 : ancora;
                boolean cabe = ancora >= menor && ancora <= maior;
                assertEquals(navio.getNome() + " " + vertical + " " + ancora, cabe,
                        navio.setPosicao(lin, col, 10, 10, vertical, false, jogo));
            }
        }
    }

    @Test
    public void limitesDeCadaNavio() {
        limites(new Submarino(), 0, 8);
        limites(new Crusador(), 1, 8);
        limites(new Atirador(), 1, 7);
        limites(new PortaAvioes(), 2, 7);

        Atirador atirador = new Atirador();
        // An Atirador anchored at column 4 covers columns 3 to 6, one square before the anchor and
        // two after, which matches its accepted anchors of 1 to 7.
        assertTrue(atirador.setPosicao(3, 4, 10, 10, false, false, jogo));
        assertEquals("h", atirador.getPosicaoNavio());
        for (int i = 0; i < 4; i++) {
            assertEquals(3, atirador.getEmbarcacao(i).getLinha());
            assertEquals(3 + i, atirador.getEmbarcacao(i).getColuna());
        }
        Bote bote = new Bote();
        assertTrue(bote.setPosicao(9, 9, 10, 10, false, false, jogo));
        // The Bote is expected to report "v" even though it was placed with vertical false.
        assertEquals("v", bote.getPosicaoNavio());
    }

    @Test
    public void quadradoOcupadoRecusaSemMoverONavio() {
        Bote bote = new Bote();
        bote.setPosicao(5, 5, 10, 10, true, false, jogo);
        jogo.setNavioMar(bote, false);
        try {
            PortaAvioes porta = new PortaAvioes();
            assertTrue(porta.setPosicao(2, 1, 10, 10, true, false, jogo));
            // Horizontal on row 5 from anchor 3 would reach column 5, where the Bote lies, and
            // vertical at (3,5) would reach row 5 the same way. After both refusals the earlier
            // vertical placement from row 0 must still stand.
            assertFalse(porta.setPosicao(5, 3, 10, 10, false, false, jogo));
            assertFalse(porta.setPosicao(3, 5, 10, 10, true, false, jogo));
            assertEquals(0, porta.getEmbarcacao(0).getLinha());
            assertEquals("v", porta.getPosicaoNavio());
            assertFalse(new Bote().setPosicao(5, 5, 10, 10, true, false, jogo));
            // A Submarino at (5,6) sits right beside the Bote and is still accepted, so only
            // shared squares count.
            assertTrue(new Submarino().setPosicao(5, 6, 10, 10, false, false, jogo));
        } finally {
            jogo.limparMatriz();
        }
    }
}
