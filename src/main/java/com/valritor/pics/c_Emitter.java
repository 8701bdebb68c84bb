/*
 * Particles live in a pooled array. p_emit takes a dead slot, or grows the array, and fills it
 * from the settings. Each frame, p_update turns the emission rate into whole particles through a
 * fractional carry, then ages and moves every live particle. p_draw paints the live ones itself.
 * The setters only store values, so changes affect particles emitted afterwards; a particle's
 * speed, spin, growth and fade are fixed when it is emitted.
 */
package com.valritor.pics;

/**
 * Particle emitter: while m_emitting it emits particles of one image at the emission rate until
 * m_maxEmittedParticles have left it, then stops. Each setting is a value and a variation: a
 * particle takes value + a random amount within ±variation (the size variation is a fraction of
 * the size). Emission directions spread ±m_emissionAngleVar around 0 degrees (to the right),
 * starting angles ±m_particleAngleVar.
 */
class c_Emitter extends c_Node2d{
	c_Image m_particleImage;
	boolean m_worldSpace;
	c_Particle[] m_particles=new c_Particle[0];
	/**
	 * Fade is added to alpha every second, so a negative rate fades out: at -0.5, a particle
	 * empties in two seconds.
	 */
	float m_particleSize,m_particleSizeVar,m_fadeRate,m_fadeVar,m_emissionRate,m_emissionRateVar,m_particleSpeed,m_particleSpeedVar;
	float m_particleSpin,m_particleSpinVar,m_particleGrowth,m_particleLifespan,m_particleLifespanVar;
	float m_emissionAngleVar;
	float m_particleAngleVar;
	int m_maxEmittedParticles;
	int m_emittedParticleCount;
	boolean m_emitting;
	/**
	 * Fractions of a particle carried from one frame to the next.
	 */
	float m__pending;
	/**
	 * t_worldSpace: particles stay where they were emitted when the emitter moves (in the
	 * emitter's parent's coordinates) instead of moving with it. The particle parent and callback
	 * go unused: particles are drawn by the emitter itself and nothing waits for a burst.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_image,c_Node2d t_particleParent,c_IActionCallback t_callback,boolean t_worldSpace){
		super.m_Node2d_new();
		m_particleImage=t_image;
		m_particleImage.p_SetHandle((float)m_particleImage.p_Width()*0.5f,(float)m_particleImage.p_Height()*0.5f);
		m_worldSpace=t_worldSpace;
		return this;
	}
	public final void p_setParticleSize(float t_size,float t_var){
		m_particleSize=t_size;
		m_particleSizeVar=t_var;
	}
	public final void p_setFadeRate(float t_rate,float t_var){
		m_fadeRate=t_rate;
		m_fadeVar=t_var;
	}
	public final void p_setEmissionRate(float t_perSecond,float t_var){
		m_emissionRate=t_perSecond;
		m_emissionRateVar=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m_particleSpeed=t_speed;
		m_particleSpeedVar=t_var;
	}
	public final void p_setParticleAngularVelocity(float t_degPerSec,float t_var){
		m_particleSpin=t_degPerSec;
		m_particleSpinVar=t_var;
	}
	public final void p_setParticleGrowthRate2(float t_pxPerSec){
		m_particleGrowth=t_pxPerSec;
	}
	public final void p_setParticleLifespan(float t_secs,float t_var){
		m_particleLifespan=t_secs;
		m_particleLifespanVar=t_var;
	}
	/**
	 * Makes room for t_count live particles up front, so a burst allocates nothing.
	 */
	public final void p_cacheParticles(int t_count){
		// Counting starts from the current length, so a second call with the same count adds
		// nothing, and the pool never shrinks.
		for(int t_i=m_particles.length;t_i<t_count;t_i=t_i+1){
			p_newParticle();
		}
	}
	/**
	 * A dead particle to reuse, or a new one when all are alive.
	 */
	public final c_Particle p_freeParticle(){
		// Life at or below zero marks a free slot.
		for(c_Particle t_p : m_particles){
			if(t_p.m_life<=.0f){
				return t_p;
			}
		}
		return p_newParticle();
	}
	public final c_Particle p_newParticle(){
		// The array is copied to add one slot; particles already in use stay the same objects.
		m_particles=java.util.Arrays.copyOf(m_particles,m_particles.length+1);
		return m_particles[m_particles.length-1]=new c_Particle();
	}
	public final float p_vary(float t_value,float t_var){
		return t_value+bb_random.g_Rnd2(-t_var,t_var);
	}
	public final void p_emit(){
		c_Particle t_p=p_freeParticle();
		// In world space a particle starts at the emitter's position in the parent's frame;
		// otherwise it starts at offset 0 from the emitter.
		t_p.m_x=m_worldSpace?p_x():.0f;
		t_p.m_y=m_worldSpace?p_y():.0f;
		// The direction is in degrees around 0, converted to radians; a variation of 30 spreads
		// particles over ±30°.
		float t_dir=p_vary(.0f,m_emissionAngleVar)*(float)bb_std_lang.D2R;
		float t_speed=p_vary(m_particleSpeed,m_particleSpeedVar);
		t_p.m_vx=t_speed*(float)Math.cos(t_dir);
		t_p.m_vy=t_speed*(float)Math.sin(t_dir);
		t_p.m_angle=p_vary(.0f,m_particleAngleVar);
		t_p.m_spin=p_vary(m_particleSpin,m_particleSpinVar);
		// Size variation is relative: a size of 20 with variation 0.25 gives 15 to 25 px.
		t_p.m_size=m_particleSize*p_vary(1.0f,m_particleSizeVar);
		t_p.m_growth=m_particleGrowth;
		t_p.m_alpha=1.0f;
		t_p.m_fade=p_vary(m_fadeRate,m_fadeVar);
		// A lifespan that varies to zero or below leaves the particle dead at once and free for
		// the next emit.
		t_p.m_life=p_vary(m_particleLifespan,m_particleLifespanVar);
		m_emittedParticleCount+=1;
	}
	public void p_update(int t_ms){
		super.p_update(t_ms);
		float t_s=(float)t_ms/1000.0f;
		if(m_emitting){
			// The rate is resampled every frame. Example: 50/s at 16 ms adds 0.8; the next frame
			// reaches 1.6, emits one particle and keeps 0.6.
			m__pending+=p_vary(m_emissionRate,m_emissionRateVar)*t_s;
			while(m__pending>=1.0f && m_emittedParticleCount<m_maxEmittedParticles){
				m__pending-=1.0f;
				p_emit();
			}
			// Once the cap is reached, the leftover fraction is dropped, so a later restart begins
			// from zero.
			if(m_emittedParticleCount>=m_maxEmittedParticles){
				m_emitting=false;
				m__pending=.0f;
			}
		}
		// Particles keep moving after emission stops, until their lifespans run out; dead slots
		// are left untouched.
		for(c_Particle t_p : m_particles){
			if(t_p.m_life>.0f){
				t_p.m_life-=t_s;
				t_p.m_x+=t_p.m_vx*t_s;
				t_p.m_y+=t_p.m_vy*t_s;
				t_p.m_angle+=t_p.m_spin*t_s;
				// Growth can shrink a particle, but its size stays at zero or above.
				t_p.m_size=bb_math.g_Max2(.0f,t_p.m_size+t_p.m_growth*t_s);
				t_p.m_alpha=bb_math.g_Clamp2(t_p.m_alpha+t_p.m_fade*t_s,.0f,1.0f);
			}
		}
	}
	/**
	 * Draws the live particles in the parent's coordinates, centred on their positions.
	 */
	public void p_draw(){
		// This overrides the node draw without calling it, so the emitter's own anchor, angle and
		// children play no part here.
		if(!p_visible()){
			return;
		}
		float t_alpha=bb_graphics.g_GetAlpha();
		// Local-space particles are offset by the emitter's position; world-space ones already
		// hold parent coordinates.
		float t_ox=m_worldSpace?.0f:p_x();
		float t_oy=m_worldSpace?.0f:p_y();
		for(c_Particle t_p : m_particles){
			if(t_p.m_life>.0f){
				// Alpha combines the alpha already set, the particle's fade and the emitter's own
				// alpha.
				bb_graphics.g_SetAlpha(t_alpha*t_p.m_alpha*p_alpha());
				// Scaling by size over the image size draws each particle m_size pixels wide and
				// high.
				bb_graphics.g_DrawImage2(m_particleImage,t_ox+t_p.m_x,t_oy+t_p.m_y,t_p.m_angle,t_p.m_size/(float)m_particleImage.p_Width(),t_p.m_size/(float)m_particleImage.p_Height(),0);
			}
		}
		// The caller's alpha is restored so later drawing is unaffected.
		bb_graphics.g_SetAlpha(t_alpha);
	}
}
