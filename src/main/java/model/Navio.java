package model;

/**
 * A ship owns a fixed number of squares, created in the constructor. incPartesDestruidas returns
 * true once every square has been hit.
 */
public abstract class Navio {

	protected Quadrado[] embarcacao;
	protected int qtdPartesDestruidas = 0;
	protected String posicaoNavio;

	public Navio(int tamanho) {
		embarcacao = new Quadrado[tamanho];
		for (int i = 0; i < embarcacao.length; i++) {
			embarcacao[i] = new Quadrado();
		}
	}

	public abstract int getQtdQuadrados(); // método a ser sobrescrito pelos tipos específicos de navios

	public abstract Quadrado getEmbarcacao(int indice);

	// Define os "quadradinhos" do navio a partir dos dados recebidos de ln(linha), cl(coluna)
	// e de uma variável lógica que indica a orientação do navio
	public abstract boolean setPosicao(int ln, int cl, int maxLinhas, int maxColunas, boolean ehVertical,
			boolean comp, BatalhaNaval jogo);

	public abstract void adicionarImagem(String posicao);

	public abstract boolean incPartesDestruidas();

	public abstract String getNome();

	public abstract String getPosicaoNavio();

	public abstract void reiniciarJogo();

}
