/*
 * Plain data with no behaviour: whatever emits particles reads and advances these fields, and
 * counts a particle as live only while m_life is above zero.
 */
package com.valritor.pics;

/**
 * One emitted particle: position, velocity (px/s), angle and spin (deg, deg/s), size and growth
 * (px, px/s), alpha and fade (per s), and the seconds it has left. Dead when m_life <= 0.
 */
class c_Particle{
	float m_x;
	float m_y;
	float m_vx;
	float m_vy;
	float m_angle;
	float m_spin;
	float m_size;
	float m_growth;
	float m_alpha;
	float m_fade;
	float m_life;
}
