package app.diag;

/**
 * Constants in declaration order; each comment gives the region's name.
 */
public enum Region {
    // 中国
	China,
    // 全球
    Global,
    // 欧洲
    Europe,
    // 俄罗斯
    Russia,
    // 印度
    India
}
